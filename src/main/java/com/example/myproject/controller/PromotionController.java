/*
 * Serves the promotion and cold-resource endpoints under /seeds, and every endpoint requires a
 * logged-in session. Each method hands its work to PromotionService or TorrentService and wraps
 * the outcome in a Result. Create and delete first look up the caller by login id through
 * UserRepository and require the role "admin". Any exception is caught and becomes Result.error
 * with its message attached, so failures never leave the handler as thrown errors.
 */
package com.example.myproject.controller;

import cn.dev33.satoken.annotation.SaCheckLogin;
import cn.dev33.satoken.stp.StpUtil;

import com.example.myproject.common.base.Result;
import com.example.myproject.dto.PromotionCreateDTO;
import com.example.myproject.entity.Promotion;
import com.example.myproject.entity.TorrentEntity;
import com.example.myproject.entity.Users;
import com.example.myproject.repository.UserRepository;
import com.example.myproject.service.PromotionService;
import com.example.myproject.service.TorrentService;

import io.swagger.v3.oas.annotations.Operation;

import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/seeds")
public class PromotionController {
    private static final Logger log = LoggerFactory.getLogger(PromotionController.class);

    @Autowired
    private TorrentService torrentService;
    
    /**
     * Used only by the create and delete handlers, to read the caller's role.
     */
    @Autowired
    private UserRepository userRepository;

    @Autowired
    private PromotionService promotionService;

    /**
     * 创建促销活动
     */
    @SaCheckLogin
    @Operation(summary = "创建促销活动")
    @PostMapping("/promotions")
    public Result createPromotion(@RequestBody @Validated PromotionCreateDTO promotionDTO) {
        try {
            // An unknown user id and a non-admin role both empty the Optional, so orElseThrow
            // raises an IllegalStateException. The catch below turns it into "创建促销失败: 仅限管理员".
            // Putting the "admin" literal first keeps equals null-safe when the role is null.
            userRepository.findById(StpUtil.getLoginIdAsLong()).filter(user -> "admin".equals(user.getRole())).orElseThrow(() -> new IllegalStateException("仅限管理员"));
            // The promotion the service returns is sent back as the response data.
            Promotion promotion = promotionService.createPromotion(promotionDTO);
            return Result.ok(promotion);
        } catch (Exception e) {
            // Catches every exception, including the admin check's own, and prefixes the message.
            return Result.error("创建促销失败: " + e.getMessage());
        }
    }

    /**
     * 根据分类创建促销活动
     */
    @SaCheckLogin
    @Operation(summary = "根据分类创建促销活动")
    @PostMapping("/promotions/category")
    public Result createPromotionByCategory(@RequestParam String category, @RequestBody @Validated PromotionCreateDTO promotionDTO) {
        try {
            List<TorrentEntity> torrents = torrentService.getTorrentsByCategory(category);
            // Stops before the service call, so no promotion is created for a category with no
            // torrents.
            if (torrents.isEmpty()) {
                return Result.error("分类【" + category + "】下没有可用的资源");
            }
            
            // 提取所有的种子ID
            List<Long> ids = torrents.stream().map(TorrentEntity::getId).toList();
            
            // 修改 DTO 中的目标 ID 列表
            promotionDTO.setApplicableTorrentIds(ids);
            
            // 执行创建
            promotionService.createPromotion(promotionDTO);
            
            // Returns a text message instead of the promotion. The count is the number of torrents
            // found, for example 3 torrents give "…的 3 个资源".
            return Result.ok("成功创建促销，适用于分类【" + category + "】的 " + ids.size() + " 个资源");
        } catch (Exception e) {
            return Result.error("分类创建促销失败: " + e.getMessage());
        }
    }

    /**
     * 获取所有促销活动列表
     */
    @SaCheckLogin
    @Operation(summary = "获取促销活动列表")
    @GetMapping("/promotions")
    public Result getPromotions() {
        try {
            // Whatever list the service returns is passed through unchanged.
            List<Promotion> promotions = promotionService.getAllActivePromotions();
            return Result.ok(promotions);
        } catch (Exception e) {
            return Result.error("获取促销列表失败: " + e.getMessage());
        }
    }
    
    /**
     * 获取指定促销活动详情
     */
    @SaCheckLogin
    @Operation(summary = "获取促销详情")
    @GetMapping("/promotions/{promotionId}")
    public Result getPromotionDetails(@PathVariable Long promotionId) {
        try {
            Promotion promotion = promotionService.getPromotionById(promotionId);
            // A null from the service means the promotion was not found. It is reported as an
            // error, not as ok with empty data.
            if (promotion == null) {
                return Result.error("促销活动不存在");
            }
            return Result.ok(promotion);
        } catch (Exception e) {
            return Result.error("获取促销详情失败: " + e.getMessage());
        }
    }
    
    /**
     * 删除促销活动 (仅限管理员)
     */
    @SaCheckLogin
    @Operation(summary = "删除促销活动")
    @DeleteMapping("/promotions/{promotionId}")
    public Result deletePromotion(@PathVariable Long promotionId) {
        try {
            Long userId = StpUtil.getLoginIdAsLong();
            Optional<Users> userOpt = userRepository.findById(userId);
            // Unlike create, this check returns an error directly instead of throwing. Either way
            // the caller receives Result.error.
            if (userOpt.isEmpty() || !"admin".equals(userOpt.get().getRole())) {
                return Result.error("没有权限删除促销活动");
            }
            
            promotionService.deletePromotion(promotionId);
            // Success carries no data.
            return Result.ok();
        } catch (Exception e) {
            return Result.error("删除促销失败: " + e.getMessage());
        }
    }

    /**
     * 查看冷门资源
     */
    @SaCheckLogin
    @Operation(summary = "查看冷门资源")
    @GetMapping("/cold")
    public Result getColdResources() {
        try {
            // The argument 10 is fixed here, so clients cannot change it through this endpoint.
            List<TorrentEntity> coldList = torrentService.getColdTorrents(10);
            return Result.ok(coldList);
        } catch (Exception e) {
            return Result.error("获取冷门资源失败: " + e.getMessage());
        }
    }
}
