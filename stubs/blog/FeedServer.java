// Stand-in for the blog's feed server: serves a folder's posts as the JSONP feed Home reads
// (GET /feeds/posts/default?...&callback=NAME), and its other files as they are.
package blog;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

public class FeedServer {
    public static HttpServer start(int port, File folder) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getQuery();
            try {
                byte[] body = path.equals("/feeds/posts/default")
                        ? ("// API callback\n" + query.replaceAll(".*callback=([^&]*).*", "$1") + "("
                        + feed(folder, "http://" + exchange.getRequestHeaders().getFirst("Host")) + ");").getBytes()
                        : Files.readAllBytes(new File(folder, path).toPath());
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } catch (IOException | JSONException e) {
                exchange.sendResponseHeaders(404, -1);
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    /** Each *.html file is an entry: id its name, title its first line, content the rest. */
    static JSONObject feed(File folder, String base) throws IOException, JSONException {
        File[] posts = folder.listFiles((dir, name) -> name.endsWith(".html"));
        Arrays.sort(posts);
        JSONArray entries = new JSONArray();
        for (File post : posts) {
            // {base} in a post stands for this server's address
            String[] text = Files.readString(post.toPath()).replace("{base}", base).split("\n", 2);
            entries.put(new JSONObject().put("id", value(post.getName()))
                    .put("title", value(text[0])).put("content", value(text[1])));
        }
        return new JSONObject().put("feed", new JSONObject().put("entry", entries));
    }

    private static JSONObject value(String text) throws JSONException {
        return new JSONObject().put("$t", text);
    }
}
