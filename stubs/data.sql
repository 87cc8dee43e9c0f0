-- 替身：站点其余部分的数据
INSERT INTO users (id, role) VALUES (1, 'admin'), (2, 'user');
INSERT INTO torrent_entity (id, category, downloads) VALUES (1, 'movie', 120), (2, 'movie', 3), (3, 'music', 0);
