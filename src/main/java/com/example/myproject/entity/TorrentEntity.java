/*
 * Torrent with a category and a download count; its id is set by the caller, not generated.
 */
package com.example.myproject.entity;

import jakarta.persistence.Entity;
import jakarta.persistence.Id;

import lombok.Data;

@Data
@Entity
public class TorrentEntity {
    @Id
    private Long id;
    private String category;
    private Integer downloads;
}
