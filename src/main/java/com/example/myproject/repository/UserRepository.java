/*
 * Plain JPA repository for Users with only the inherited CRUD methods.
 */
package com.example.myproject.repository;

import com.example.myproject.entity.Users;

import org.springframework.data.jpa.repository.JpaRepository;

public interface UserRepository extends JpaRepository<Users, Long> {
}
