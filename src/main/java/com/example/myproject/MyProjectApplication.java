/*
 * Starts the Spring Boot application and, being itself a WebMvcConfigurer, adds Sa-Token's
 * interceptor to the MVC chain.
 */
package com.example.myproject;

import cn.dev33.satoken.interceptor.SaInterceptor;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

@SpringBootApplication
public class MyProjectApplication implements WebMvcConfigurer {
    public static void main(String[] args) {
        SpringApplication.run(MyProjectApplication.class, args);
    }

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // No path patterns are set, so it runs on every request, checking only Sa-Token
        // annotations on handlers.
        registry.addInterceptor(new SaInterceptor());
    }
}
