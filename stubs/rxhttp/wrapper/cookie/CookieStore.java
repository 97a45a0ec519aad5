/*
 * Stand-in for RxHttp's persistent cookie store (not served by any registry).
 * Written for this project: an okhttp3.CookieJar that keeps each host's cookies in memory and in
 * one file per host under the given directory, and hands back the unexpired ones that match.
 */
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {

    private final File dir;
    private final Map<String, List<Cookie>> cookies = new HashMap<>();

    public CookieStore(File dir) {
        this.dir = dir;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        List<Cookie> list = load(url);
        for (Cookie cookie : received) {
            list.removeIf(old -> old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                    && old.path().equals(cookie.path()));
            list.add(cookie);
        }
        List<String> lines = new ArrayList<>();
        for (Cookie cookie : list) {
            if (cookie.persistent()) {
                lines.add(cookie.toString());
            }
        }
        try {
            dir.mkdirs();
            Files.write(new File(dir, url.host()).toPath(), lines, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> matching = new ArrayList<>();
        List<Cookie> list = load(url);
        list.removeIf(cookie -> cookie.expiresAt() < System.currentTimeMillis());
        for (Cookie cookie : list) {
            if (cookie.matches(url)) {
                matching.add(cookie);
            }
        }
        return matching;
    }

    /**
     * The host's list, read from its file the first time the host is seen.
     */
    private List<Cookie> load(HttpUrl url) {
        List<Cookie> list = cookies.get(url.host());
        if (list == null) {
            list = new ArrayList<>();
            File file = new File(dir, url.host());
            if (file.exists()) {
                try {
                    for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                        Cookie cookie = Cookie.parse(url, line);
                        if (cookie != null) {
                            list.add(cookie);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            cookies.put(url.host(), list);
        }
        return list;
    }
}
