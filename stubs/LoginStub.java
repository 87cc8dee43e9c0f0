// 替身：代替站点的登录，返回 token
package com.example.myproject.stub;

import cn.dev33.satoken.stp.StpUtil;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class LoginStub {
    @PostMapping("/login")
    public String login(Long userId) {
        StpUtil.login(userId);
        return StpUtil.getTokenValue();
    }
}
