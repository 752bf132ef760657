/*
 * Stand-in for the app's API server and its image generator (the maker's backend, which can't be
 * had here): a small HTTP server on loopback, JDK only. It answers the messages the app sends from
 * the data files beside it (data/v2/...: the reply's "data" object; "$BASE" in them becomes this
 * server's address), checks prompts against the word lists in data/, makes each generated image
 * itself (a solid image of the requested ratio, its colour from the prompt and style), takes the
 * reference-image upload, and serves every image it holds or made.
 * Run alone: java -cp target/classes apistandin.ApiStandIn [port]
 */
package apistandin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

public final class ApiStandIn {
    /** Reply code of a generation whose prompt makes an NSFW image. */
    public static final int NSFW_CONTENT = 50001;

    private final HttpServer server;
    private final Path data;
    private final Path made;

    private ApiStandIn(int port, Path data) throws IOException {
        this.data = data;
        this.made = Files.createTempDirectory("apistandin");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on the given port (0: any free one), with the data beside this file. */
    public static ApiStandIn start(int port) throws IOException {
        return start(port, Paths.get("stubs/apistandin/data"));
    }

    /** Starts on the given port (0: any free one), answering from the data in the given folder. */
    public static ApiStandIn start(int port, Path data) throws IOException {
        return new ApiStandIn(port, data);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        try {
            if (path.startsWith("upload/") && "PUT".equals(exchange.getRequestMethod())) {
                Path file = made.resolve(path);
                Files.createDirectories(file.getParent());
                Files.write(file, exchange.getRequestBody().readAllBytes());
                reply(exchange, 200, "text/plain", path.getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("images/") || path.startsWith("generated/") || path.startsWith("upload/")) {
                Path file = path.startsWith("images/") ? data.resolve(path) : made.resolve(path);
                if (path.contains("..") || !Files.isRegularFile(file)) {
                    reply(exchange, 404, "text/plain", new byte[0]);
                } else {
                    reply(exchange, 200, "application/octet-stream", Files.readAllBytes(file));
                }
            } else if (path.equals("v2/group/is_prompt_sensitive")) {
                String prompt = form(exchange).getOrDefault("prompt", "");
                int level = matches(prompt, "vip-sensitive-words.txt") ? 3 : matches(prompt, "common-sensitive-words.txt") ? 2 : 1;
                envelope(exchange, 1, "", "{\"sensitiveLevel\":" + level + "}");
            } else if (path.equals("v2/group/generate_ai_photo_v2")) {
                Map<String, String> params = form(exchange);
                String prompt = params.getOrDefault("prompt", "");
                if (matches(prompt, "nsfw-image-words.txt")) {
                    envelope(exchange, NSFW_CONTENT, "nsfw content", "null");
                } else {
                    envelope(exchange, 1, "", "{\"aiPhotoUrl\":\"" + generate(prompt, params.getOrDefault("style", ""), params.getOrDefault("ratio", "1:1")) + "\"}");
                }
            } else if (Files.exists(data.resolve(path + ".json"))) {
                String body = new String(Files.readAllBytes(data.resolve(path + ".json")), StandardCharsets.UTF_8);
                envelope(exchange, 1, "", body.replace("$BASE/", baseUrl()).trim());
            } else {
                envelope(exchange, 404, "no such api: " + path, "null");
            }
        } catch (RuntimeException | IOException e) {
            envelope(exchange, 1000, String.valueOf(e.getMessage()).replace("\"", "'"), "null");
        }
    }

    /** Writes a solid image of the ratio ("w:h"), its colour from prompt and style; returns its path. */
    private String generate(String prompt, String style, String ratio) throws IOException {
        String[] parts = ratio.split(":");
        int width = 96 * Integer.parseInt(parts[0].trim());
        int height = 96 * Integer.parseInt(parts[1].trim());
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color((prompt + "|" + style).hashCode() & 0xffffff));
        g.fillRect(0, 0, width, height);
        g.dispose();
        String name = "generated/" + System.nanoTime() + ".png";
        File file = made.resolve(name).toFile();
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
        return name;
    }

    private boolean matches(String prompt, String wordList) throws IOException {
        String text = prompt.toLowerCase(Locale.ROOT);
        List<String> words = Files.readAllLines(data.resolve(wordList), StandardCharsets.UTF_8);
        return words.stream().map(String::trim).anyMatch(w -> !w.isEmpty() && text.contains(w.toLowerCase(Locale.ROOT)));
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void envelope(HttpExchange exchange, int code, String msg, String data) throws IOException {
        String json = "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":" + data + "}";
        reply(exchange, 200, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        ApiStandIn server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("API stand-in at " + server.baseUrl());
    }
}
