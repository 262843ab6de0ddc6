// Stand-in web service for tests: a small SOAP 1.1 server written for this project, serving the
// app's methods from an in-memory JSON store loaded from stubs/service/data.json; not the real service.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Answers SOAP calls on any path of 127.0.0.1:port. Every answer is computed from {@link #data},
 * which calls also write to ("hits", "registrations", new questions, useful counts).
 */
public class SoapWebService {
    static final String SOAP_NS = "http://schemas.xmlsoap.org/soap/envelope/";
    static final String XSI_NS = "http://www.w3.org/2001/XMLSchema-instance";
    public static final String DEFAULT_DATA = "stubs/service/data.json";

    /** The live data; handlers lock it while they read or change it. */
    public final JSONObject data;
    private final HttpServer server;
    private final ExecutorService pool;

    private SoapWebService(int port, JSONObject data) throws IOException {
        this.data = data;
        for (String key : new String[] {"hits", "registrations"}) {
            if (data.optJSONArray(key) == null) put(data, key, new JSONArray());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "soap-standin");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    public static SoapWebService start(int port) throws IOException {
        return start(port, DEFAULT_DATA);
    }

    /** Starts on the port (0 picks a free one, see getPort) with the data file at dataFile. */
    public static SoapWebService start(int port, String dataFile) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        try {
            return new SoapWebService(port, new JSONObject(text));
        } catch (JSONException e) {
            throw new IOException("bad data file " + dataFile + ": " + e.getMessage(), e);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18421;
        SoapWebService s = start(port);
        System.out.println("SoapWebService serving SOAP on http://127.0.0.1:" + s.getPort()
                + "/ (any path, e.g. /WebService.asmx and /UpdateService.asmx)");
    }

    /** A reason to answer with a soap:Fault; client says whether the request was at fault. */
    static class Fault extends Exception {
        final boolean client;

        Fault(boolean client, String why) {
            super(why);
            this.client = client;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String reply;
        try (InputStream in = ex.getRequestBody()) {
            byte[] body = in.readAllBytes();
            try {
                if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                    throw new Fault(true, "expected a SOAP POST, got " + ex.getRequestMethod());
                }
                Element method = methodElement(body);
                String ns = method.getNamespaceURI() == null ? "" : method.getNamespaceURI();
                String name = method.getLocalName();
                Map<String, String> params = new LinkedHashMap<>();
                for (Node n = method.getFirstChild(); n != null; n = n.getNextSibling()) {
                    if (n instanceof Element) {
                        Element e = (Element) n;
                        params.put(e.getLocalName(),
                                "true".equals(e.getAttributeNS(XSI_NS, "nil")) ? null : e.getTextContent());
                    }
                }
                String result;
                synchronized (data) {
                    result = call(name, params);
                }
                reply = "<" + name + "Response xmlns=\"" + esc(ns) + "\"><" + name + "Result>" + esc(result)
                        + "</" + name + "Result></" + name + "Response>";
            } catch (Fault f) {
                status = 500;
                reply = fault(f.client, f.getMessage());
            } catch (RuntimeException | JSONException e) {
                status = 500;
                reply = fault(false, "service error: " + e);
            }
        }
        byte[] out = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"" + SOAP_NS
                + "\"><soap:Body>" + reply + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String fault(boolean client, String why) {
        return "<soap:Fault><faultcode>soap:" + (client ? "Client" : "Server") + "</faultcode><faultstring>"
                + esc(why) + "</faultstring></soap:Fault>";
    }

    /** The Body's first element, i.e. the method call. */
    private static Element methodElement(byte[] body) throws Fault {
        Document doc;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(body));
        } catch (Exception e) {
            throw new Fault(true, "request is not well-formed XML: " + e.getMessage());
        }
        Element root = doc.getDocumentElement();
        if (!SOAP_NS.equals(root.getNamespaceURI()) || !"Envelope".equals(root.getLocalName())) {
            throw new Fault(true, "request is not a SOAP 1.1 Envelope");
        }
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && SOAP_NS.equals(n.getNamespaceURI()) && "Body".equals(n.getLocalName())) {
                for (Node m = n.getFirstChild(); m != null; m = m.getNextSibling()) {
                    if (m instanceof Element) return (Element) m;
                }
                throw new Fault(true, "SOAP Body holds no method element");
            }
        }
        throw new Fault(true, "request has no SOAP Body");
    }

    /** Runs one method against the data and gives its result text. */
    private String call(String method, Map<String, String> p) throws Fault, JSONException {
        switch (method) {
            case "Screenhit":
                return append("hits", p);
            case "Insert":
                return append("registrations", p);
            case "SelectByAppName": {
                JSONArray out = new JSONArray();
                for (JSONObject app : items("apps")) {
                    if (app.optString("AppName").equals(p.get("AppName"))) out.put(app);
                }
                return out.toString();
            }
            case "AllTable_AllData": {
                JSONArray out = new JSONArray();
                JSONArray queries = list("updateQueries");
                for (int i = 0; i < queries.length(); i++) {
                    out.put(new JSONObject().put("Query", queries.getString(i)));
                }
                return out.toString();
            }
            case "SelectByFAQ": {
                JSONArray out = new JSONArray();
                for (JSONObject q : items("questions")) {
                    if (q.optString("AppName").equals(p.get("AppName")) && q.optBoolean("IsFAQ")) {
                        out.put(pick(q, "QuestionID", "QuestionModified"));
                    }
                }
                return out.toString();
            }
            case "SelectPK": {
                JSONObject q = find("questions", "QuestionID", number(p, "QuestionID"));
                return (q == null ? new JSONArray() : new JSONArray().put(pick(q, "QuestionModified", "Answer"))).toString();
            }
            case "UpdateCount": {
                int id = number(p, "QuestionID");
                JSONObject q = find("questions", "QuestionID", id);
                if (q == null) throw new Fault(true, "no question with QuestionID " + id);
                int count = q.optInt("UsefulCount") + 1;
                q.put("UsefulCount", count);
                return String.valueOf(count);
            }
            case "Question_Insert": {
                int next = 1;
                for (JSONObject q : items("questions")) next = Math.max(next, q.optInt("QuestionID") + 1);
                JSONObject q = new JSONObject().put("QuestionID", next);
                for (Map.Entry<String, String> e : p.entrySet()) q.put(e.getKey(), orNull(e.getValue()));
                q.put("QuestionModified", orNull(p.get("QuestionOriginal")))
                        .put("Answer", "").put("IsFAQ", false).put("UsefulCount", 0);
                list("questions").put(q);
                return String.valueOf(next);
            }
            case "SelectAll": {
                JSONArray out = new JSONArray();
                for (JSONObject n : items("news")) {
                    if (n.optString("ApplicationName").equals(p.get("ApplicationName"))) {
                        out.put(pick(n, "NewsID", "NewsTitle", "NewsURL", "UpdatedOn"));
                    }
                }
                return out.toString();
            }
            case "SelectByNewsID": {
                JSONObject n = find("news", "NewsID", number(p, "NewsID"));
                return (n == null ? new JSONArray()
                        : new JSONArray().put(pick(n, "NewsID", "NewsTitle", "NewsDescription", "UpdatedOn"))).toString();
            }
            default:
                throw new Fault(true, "unknown method " + method);
        }
    }

    private String append(String key, Map<String, String> p) throws JSONException {
        JSONObject o = new JSONObject();
        for (Map.Entry<String, String> e : p.entrySet()) o.put(e.getKey(), orNull(e.getValue()));
        list(key).put(o);
        return "1";
    }

    /** The array stored under key, created empty if absent. */
    private JSONArray list(String key) throws JSONException {
        JSONArray a = data.optJSONArray(key);
        if (a == null) put(data, key, a = new JSONArray());
        return a;
    }

    private Iterable<JSONObject> items(String key) throws JSONException {
        JSONArray a = list(key);
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) {
            JSONObject o = a.optJSONObject(i);
            if (o != null) out.add(o);
        }
        return out;
    }

    private JSONObject find(String key, String idField, int id) throws JSONException {
        for (JSONObject o : items(key)) {
            if (o.has(idField) && o.optInt(idField, Integer.MIN_VALUE) == id) return o;
        }
        return null;
    }

    private static JSONObject pick(JSONObject from, String... keys) throws JSONException {
        JSONObject o = new JSONObject();
        for (String k : keys) o.put(k, from.opt(k) == null ? JSONObject.NULL : from.opt(k));
        return o;
    }

    private static int number(Map<String, String> p, String name) throws Fault {
        String v = p.get(name);
        try {
            return Integer.parseInt(v.trim());
        } catch (RuntimeException e) {
            throw new Fault(true, name + " must be a whole number, got " + (v == null ? "nothing" : "'" + v + "'"));
        }
    }

    private static Object orNull(String s) {
        return s == null ? JSONObject.NULL : s;
    }

    private static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
