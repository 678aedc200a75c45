package stubserver;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubserver.Model.Address;
import stubserver.Model.Area;
import stubserver.Model.Company;
import stubserver.Model.Device;
import stubserver.Model.Member;
import stubserver.Model.Sku;
import stubserver.Model.Spu;

/**
 * Stand-in backend for the app (test scope): the whole in-memory state of the stub server. The fields
 * without transient come from seed.json (where "${base}" stands for the server's base URL); the
 * transient ones are what the running server adds: orders, tokens, SMS codes, uploaded files.
 */
final class Store {
    static final long MINUTE = 60_000L, HOUR = 60 * MINUTE;
    static final long ACCESS_TOKEN_LIFE = 2 * HOUR;

    Model.Version version;
    Model.Freight freight;
    List<Member> members;
    List<Model.Category> categories;
    Map<String, List<Model.Banner>> banners;
    List<Spu> spus;
    List<Area> areas;
    List<Address> addresses;
    List<Model.CartItem> carts;
    List<Model.OrderSeed> orders;
    List<Company> companies;
    List<Model.Staff> staff;
    List<Model.DictItem> dictData;
    List<Model.WorkOrder> workOrders;
    List<Model.ArticleCategory> articleCategories;
    List<Model.Article> articles;
    List<Model.Video> videos;
    List<Model.Question> questions;

    transient String base;
    transient long lastId = 100_000;
    transient List<Model.Order> tradeOrders = new ArrayList<>();
    transient List<Model.PayOrder> payOrders = new ArrayList<>();
    /** access token -> [memberId, expiresTime] */
    transient Map<String, long[]> accessTokens = new HashMap<>();
    /** refresh token -> memberId; refresh tokens stay valid (the app keeps its first one). */
    transient Map<String, Long> refreshTokens = new HashMap<>();
    /** "mobile:scene" -> the last code issued, and the codes not used yet */
    transient Map<String, String> lastSmsCodes = new HashMap<>();
    transient Map<String, String> liveSmsCodes = new HashMap<>();
    /** uploaded files by name, served at <base>files/<name> */
    transient Map<String, byte[]> files = new LinkedHashMap<>();
    private transient final SecureRandom random = new SecureRandom();

    static Store load(String base) {
        String text;
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IllegalStateException("stubserver/seed.json is not on the classpath");
            }
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Store st = StubServer.GSON.fromJson(text.replace("${base}", base), Store.class);
        st.base = base;
        long now = System.currentTimeMillis();
        for (Spu spu : st.spus) {
            for (Sku sku : spu.skus) {
                sku.skuContent = new ArrayList<>();
                for (Model.Property p : sku.properties) {
                    sku.skuContent.add(p.propertyName + ":" + p.valueName);
                }
            }
        }
        for (Model.OrderSeed seed : st.orders) {
            TradeApi.placeSeedOrder(st, seed, now);
        }
        for (Model.WorkOrder w : st.workOrders) {
            WorkApi.timeSeedWorkOrder(st, w, now);
        }
        return st;
    }

    long newId() {
        return ++lastId;
    }

    // ---- members, tokens, SMS codes

    Member member(long id) {
        for (Member m : members) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    Member memberByMobile(String mobile) {
        for (Member m : members) {
            if (m.mobile.equals(mobile)) {
                return m;
            }
        }
        return null;
    }

    /** The member of "Bearer <accessToken>" while that token is valid, else null. */
    Member memberByToken(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        long[] token = accessTokens.get(authorization.substring(7).trim());
        return token == null || token[1] <= System.currentTimeMillis() ? null : member(token[0]);
    }

    /** A new access token (and a new refresh token unless one is given) -> LoginResult. */
    Map<String, Object> login(Member m, String refreshToken) {
        String access = UUID.randomUUID().toString().replace("-", "");
        long expires = System.currentTimeMillis() + ACCESS_TOKEN_LIFE;
        accessTokens.put(access, new long[]{m.id, expires});
        if (refreshToken == null) {
            refreshToken = UUID.randomUUID().toString().replace("-", "");
            refreshTokens.put(refreshToken, m.id);
        }
        return StubServer.obj("userId", m.id, "accessToken", access, "refreshToken", refreshToken,
                "expiresTime", expires, "openid", null);
    }

    /** Every access token issued so far stops working (code 401); refresh tokens stay. */
    int expireTokens() {
        for (long[] token : accessTokens.values()) {
            token[1] = 0;
        }
        return accessTokens.size();
    }

    String issueSmsCode(String mobile, int scene) {
        int digits = 4 + random.nextInt(3);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            code.append(random.nextInt(10));
        }
        lastSmsCodes.put(mobile + ":" + scene, code.toString());
        liveSmsCodes.put(mobile + ":" + scene, code.toString());
        System.out.println("[stub] 短信验证码 mobile=" + mobile + " scene=" + scene + " code=" + code);
        return code.toString();
    }

    String lastSmsCode(String mobile, Integer scene) {
        return lastSmsCodes.get(mobile + ":" + scene);
    }

    /** Uses up the code sent to mobile for scene; fails when it is not the one issued. */
    void useSmsCode(String mobile, int scene, String code) {
        String key = mobile + ":" + scene;
        if (code == null || !code.trim().equals(liveSmsCodes.get(key))) {
            throw StubServer.fail("验证码不正确");
        }
        liveSmsCodes.remove(key);
    }

    // ---- catalog and areas

    Sku sku(long skuId) {
        for (Spu spu : spus) {
            for (Sku sku : spu.skus) {
                if (sku.id == skuId) {
                    return sku;
                }
            }
        }
        return null;
    }

    Spu spuOfSku(long skuId) {
        for (Spu spu : spus) {
            for (Sku sku : spu.skus) {
                if (sku.id == skuId) {
                    return spu;
                }
            }
        }
        return null;
    }

    Spu spu(long id) {
        for (Spu spu : spus) {
            if (spu.id == id) {
                return spu;
            }
        }
        return null;
    }

    /** "省 市 区" of an area id, or null when there is no such area. */
    String areaName(long areaId) {
        List<String> path = new ArrayList<>();
        return areaPath(areas, areaId, path) ? String.join(" ", path) : null;
    }

    private static boolean areaPath(List<Area> level, long areaId, List<String> path) {
        for (Area a : level) {
            path.add(a.name);
            if (a.id == areaId || areaPath(a.children, areaId, path)) {
                return true;
            }
            path.remove(path.size() - 1);
        }
        return false;
    }

    // ---- companies and devices

    /** The companies a member works for (those they see devices of). */
    List<Company> companiesOf(Member m) {
        List<Company> list = new ArrayList<>();
        for (Company c : companies) {
            if (m.companyIds.contains((long) c.id)) {
                list.add(c);
            }
        }
        return list;
    }

    Company companyOfDevice(String deviceUniqueIdentifier) {
        for (Company c : companies) {
            for (Device d : c.devices) {
                if (d.deviceUniqueIdentifier.equals(deviceUniqueIdentifier)) {
                    return c;
                }
            }
        }
        return null;
    }

    Device device(String deviceUniqueIdentifier) {
        Company c = companyOfDevice(deviceUniqueIdentifier);
        if (c != null) {
            for (Device d : c.devices) {
                if (d.deviceUniqueIdentifier.equals(deviceUniqueIdentifier)) {
                    return d;
                }
            }
        }
        return null;
    }

    static String formatTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
