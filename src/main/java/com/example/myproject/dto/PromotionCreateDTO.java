/*
 * Request body for creating a promotion; both times must be non-null when validated, while the
 * torrent id list may be absent.
 */
package com.example.myproject.dto;

import jakarta.validation.constraints.NotNull;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;

@Data
public class PromotionCreateDTO {
    @NotNull
    private LocalDateTime startTime;
    @NotNull
    private LocalDateTime endTime;
    private List<Long> applicableTorrentIds;
}
