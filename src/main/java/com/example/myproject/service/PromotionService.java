/*
 * Wraps PromotionRepository: creation copies the DTO into a new entity and saves it, the active
 * list is filtered by the current time, and unknown ids give null.
 */
package com.example.myproject.service;

import com.example.myproject.dto.PromotionCreateDTO;
import com.example.myproject.entity.Promotion;
import com.example.myproject.repository.PromotionRepository;

import java.time.LocalDateTime;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PromotionService {
    @Autowired
    private PromotionRepository promotionRepository;

    public Promotion createPromotion(PromotionCreateDTO promotionDTO) {
        Promotion promotion = new Promotion();
        // Properties are copied by matching name; id stays null, so save inserts and the returned
        // entity carries the generated id.
        BeanUtils.copyProperties(promotionDTO, promotion);
        return promotionRepository.save(promotion);
    }

    public List<Promotion> getAllActivePromotions() {
        return promotionRepository.findByStartTimeBeforeAndEndTimeAfter(LocalDateTime.now(), LocalDateTime.now());
    }

    public Promotion getPromotionById(Long promotionId) {
        return promotionRepository.findById(promotionId).orElse(null);
    }

    public void deletePromotion(Long promotionId) {
        promotionRepository.deleteById(promotionId);
    }
}
