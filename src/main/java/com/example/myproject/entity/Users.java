/*
 * User with a role string; the id is assigned, not generated.
 */
package com.example.myproject.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import lombok.Data;

@Data
@Entity
public class Users {
    @Id
    private Long id;
    private String role;
}
