/*
 * Persisted promotion window with a generated id; @ElementCollection keeps the torrent ids in a
 * separate table keyed by the promotion, not in a column.
 */
package com.example.myproject.entity;

import jakarta.persistence.ElementCollection;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.Id;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

@Data
@Entity
public class Promotion {
    @Id
    @GeneratedValue
    private Long id;
    private LocalDateTime startTime;
    private LocalDateTime endTime;
    @ElementCollection
    private List<Long> applicableTorrentIds;
}
