package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.obj;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Model.Member;
import stubserver.StubServer.Req;

/**
 * Stand-in backend for the app (test scope): member calls. SMS codes (scene 1 login, 3 update password,
 * 4 reset password, 5 register) are printed on the console and readable at /__stub/sms-code; sign-up,
 * logins, the profile, the member list, password reset/update and the token refresh.
 */
final class MemberApi {
    private MemberApi() {
    }

    static void register(StubServer s) {
        s.route("POST", "app-api/member/auth/send-sms-code", false, MemberApi::sendSmsCode);
        s.route("POST", "app-api/member/auth/sign-up", false, MemberApi::signUp);
        s.route("POST", "app-api/member/auth/login", false, r -> {
            Member m = r.st.memberByMobile(r.need("mobile", "手机号"));
            if (m == null || !m.password.equals(r.str("password"))) {
                throw fail("账号或密码不正确");
            }
            return r.st.login(m, null);
        });
        s.route("POST", "app-api/member/auth/sms-login", false, r -> {
            String mobile = r.need("mobile", "手机号");
            Member m = r.st.memberByMobile(mobile);
            if (m == null) {
                throw fail("该手机号未注册");
            }
            r.st.useSmsCode(mobile, 1, r.str("code"));
            return r.st.login(m, null);
        });
        s.route("POST", "app-api/member/auth/refresh-token", false, r -> {
            String token = r.q("refreshToken");
            Long memberId = token == null ? null : r.st.refreshTokens.get(token);
            if (memberId == null) {
                throw new StubServer.Fail(401, "刷新令牌无效");
            }
            return r.st.login(r.st.member(memberId), token);
        });
        s.route("GET", "app-api/member/user/get", true, r -> {
            Member m = r.me;
            return obj("nickname", m.nickname, "avatar", m.avatar, "mobile", m.mobile, "sex", m.sex,
                    "birthday", m.birthday, "point", m.point, "experience", m.experience, "level", m.level,
                    "brokerageEnabled", m.brokerageEnabled);
        });
        s.route("GET", "app-api/member/user/simple-list", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Member m : r.st.members) {
                list.add(simpleUser(m));
            }
            return list;
        });
        s.route("PUT", "app-api/member/user/reset-password", false, r -> {
            String mobile = r.need("mobile", "手机号");
            Member m = r.st.memberByMobile(mobile);
            if (m == null) {
                throw fail("该手机号未注册");
            }
            String password = checkPassword(r.str("password"));
            r.st.useSmsCode(mobile, 4, r.str("code"));
            m.password = password;
            return true;
        });
        s.route("PUT", "app-api/member/user/update-password", true, r -> {
            String password = checkPassword(r.str("password"));
            r.st.useSmsCode(r.me.mobile, 3, r.str("code"));
            r.me.password = password;
            return true;
        });
    }

    /** = ResponsibleUserItem */
    static Map<String, Object> simpleUser(Member m) {
        return obj("id", m.id, "nickname", m.nickname, "mobile", m.mobile);
    }

    private static Object sendSmsCode(Req r) {
        String mobile = r.need("mobile", "手机号");
        if (!mobile.matches("1\\d{10}")) {
            throw fail("手机号格式不正确");
        }
        Long scene = r.lng("scene");
        boolean registered = r.st.memberByMobile(mobile) != null;
        if (scene == null || scene < 1 || scene > 5 || scene == 2) {
            throw fail("不支持的验证码场景");
        }
        if (scene == 5 && registered) {
            throw fail("该手机号已注册");
        }
        if (scene != 5 && !registered) {
            throw fail("该手机号未注册");
        }
        r.st.issueSmsCode(mobile, scene.intValue());
        return true;
    }

    private static Object signUp(Req r) {
        String mobile = r.need("mobile", "手机号");
        if (r.st.memberByMobile(mobile) != null) {
            throw fail("该手机号已注册");
        }
        String nickName = r.need("nickName", "昵称");
        String password = checkPassword(r.str("password"));
        r.st.useSmsCode(mobile, 5, r.str("smsCode"));
        Member m = new Member();
        m.id = r.st.newId();
        m.mobile = mobile;
        m.password = password;
        m.nickname = nickName;
        m.sex = 0;
        r.st.members.add(m);
        return r.st.login(m, null);
    }

    private static String checkPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 16) {
            throw fail("密码长度为 6-16 位");
        }
        return password;
    }
}
