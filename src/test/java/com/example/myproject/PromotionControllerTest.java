/*
 * Integration tests calling the promotion and cold-torrent endpoints through MockMvc in a full
 * application context. Every request logs in as a chosen user id first and carries the token, and
 * the tests expect user 1 but not user 2 to create or delete promotions, relying on torrent rows
 * already in the database.
 */
package com.example.myproject;

import com.jayway.jsonpath.JsonPath;

import lombok.SneakyThrows;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.*;
import org.springframework.test.web.servlet.request.*;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.*;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.*;

@SpringBootTest
@AutoConfigureMockMvc
class PromotionControllerTest {
    private static final String URL = "/seeds/promotions";
    /**
     * Spans 2000 to 2999, so a promotion from it is active now.
     */
    private static final String RUNNING = "{\"startTime\":\"2000-01-01T00:00\",\"endTime\":\"2999-01-01T00:00\"}";

    @Autowired
    private MockMvc mvc;

    @SneakyThrows
    private String send(long userId, MockHttpServletRequestBuilder request, String body, ResultMatcher... expected) {
        // POST /login returns the token as its body; it goes in the satoken header with the JSON
        // body.
        request.header("satoken", mvc.perform(post("/login?userId=" + userId)).andReturn().getResponse().getContentAsString()).contentType("application/json").content(body);
        return mvc.perform(request).andExpectAll(expected).andReturn().getResponse().getContentAsString();
    }

    @Test
    void createPromotion() {
        send(1, post(URL), RUNNING, jsonPath("$.data.id").isNumber());
        // An empty body lacks both required times.
        send(2, post(URL), "{}", status().is(400));
        send(2, post(URL), RUNNING, content().json("{code:500}"));
    }

    @Test
    void createPromotionByCategory() {
        send(2, post(URL + "/category?category=movie"), RUNNING);
        // Matches any listed promotion whose id list equals [1,2], the torrents expected in
        // category movie.
        send(2, get(URL), "", jsonPath("$.data[?(@.applicableTorrentIds == [1,2])]").isNotEmpty());
        send(2, post(URL + "/category?category=game"), RUNNING, content().json("{code:500}"));
    }

    @Test
    void getPromotions() {
        send(1, post(URL), RUNNING.replace("2999", "2001"));
        // The 2001 promotion has ended, so none listed may end in 2001.
        send(2, get(URL), "", jsonPath("$.data[?(@.endTime =~ /2001.*/)]").isEmpty());
    }

    @Test
    void getPromotionDetails() {
        var id = JsonPath.read(send(1, post(URL), RUNNING), "$.data.id");
        send(2, get(URL + "/" + id), "", jsonPath("$.data.id").value(id));
    }

    @Test
    void deletePromotion() {
        String url = URL + "/" + JsonPath.read(send(1, post(URL), RUNNING), "$.data.id");
        send(2, delete(url), "", content().json("{code:500}"));
        send(1, delete(url), "");
        send(2, get(url), "", content().json("{code:500}"));
    }

    @Test
    void getColdResources() {
        send(2, get("/seeds/cold"), "", content().json("{data:[{id:2},{id:3}]}"));
        // With no satoken header the request is expected to throw.
        assertThrows(Exception.class, () -> mvc.perform(get("/seeds/cold")));
    }
}
