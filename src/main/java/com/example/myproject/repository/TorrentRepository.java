/*
 * JPA repository for torrents; both finders are derived from their names.
 */
package com.example.myproject.repository;

import com.example.myproject.entity.TorrentEntity;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface TorrentRepository extends JpaRepository<TorrentEntity, Long> {
    List<TorrentEntity> findByCategory(String category);

    /**
     * Strictly fewer downloads; rows with null downloads never match.
     */
    List<TorrentEntity> findByDownloadsLessThan(Integer threshold);
}
