/*
 * Thin read-only service passing torrent queries straight to TorrentRepository.
 */
package com.example.myproject.service;

import com.example.myproject.entity.TorrentEntity;
import com.example.myproject.repository.TorrentRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TorrentService {
    @Autowired
    private TorrentRepository torrentRepository;

    public List<TorrentEntity> getTorrentsByCategory(String category) {
        return torrentRepository.findByCategory(category);
    }

    /**
     * The int threshold is boxed to Integer for the finder; e.g. threshold 10 returns torrents
     * with 0 to 9 downloads.
     */
    public List<TorrentEntity> getColdTorrents(int threshold) {
        return torrentRepository.findByDownloadsLessThan(threshold);
    }
}
