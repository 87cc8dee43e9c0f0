/*
 * JPA repository for promotions with one finder derived from its name.
 */
package com.example.myproject.repository;

import com.example.myproject.entity.Promotion;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface PromotionRepository extends JpaRepository<Promotion, Long> {
    /**
     * Derived query: startTime < start and endTime > end, both strict.
     */
    List<Promotion> findByStartTimeBeforeAndEndTimeAfter(LocalDateTime start, LocalDateTime end);
}
