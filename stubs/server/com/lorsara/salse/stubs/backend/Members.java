/* Part of the backend stand-in: the member endpoints (login, codes by SMS, registration, profile, passwords, email, deletion, member centre, card, token refresh) and their pages. */
package com.lorsara.salse.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import static com.lorsara.salse.stubs.backend.BackendStandIn.INTERNAL_ERROR;
import static com.lorsara.salse.stubs.backend.BackendStandIn.INVALID_USER;
import static com.lorsara.salse.stubs.backend.BackendStandIn.SUCCESS;
import static com.lorsara.salse.stubs.backend.BackendStandIn.envelope;

final class Members {
    /** A code sent by SMS is good for five minutes, as the app's countdown says. */
    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;
    /** Member keys the backend keeps to itself: answers leave them out of "Member". */
    private static final String[] PRIVATE_KEYS =
            {"Token", "OldToken", "RefreshToken", "PendingToken", "RotateToken", "Password", "Devices", "ChangePassword"};
    private static final String PASSWORD_RULE = "[A-Za-z0-9]{6,20}";
    private static final String REFUSED = "13";

    private final BackendStandIn b;
    private final Random random = new Random();
    /** The latest code sent to each phone number, and when it was sent. */
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Long> codeSent = new HashMap<>();
    /** Links sent by mail, by their code: what following one confirms (an email address or a partner company). */
    private final Map<String, String[]> mailLinks = new HashMap<>();
    private int sessions;

    Members(BackendStandIn b) {
        this.b = b;
        b.serve("MemberLogin", this::login);
        b.serve("MemberSendAuth", this::sendAuth);
        b.serve("MemberOTPSentAuth", this::otpAuth);
        b.serve("MemberRegister", this::register);
        b.serve("MemberRegisterAuth", this::registerAuth);
        b.serve("MemberRegisterAdvance", r -> saveProfile(r, "Your details are saved: "));
        b.serve("MemberUpdate", r -> saveProfile(r, "Your profile is saved: "));
        b.serve("MemberMemorialDayList", this::memorialDays);
        b.serve("MemberEmpEmailSendVerification", this::employeeMail);
        b.serve("MemberForgetPWD", this::forgottenPassword);
        b.serve("MemberPasswordChange", this::changePassword);
        b.serve("MemberQuery", this::query);
        b.serve("MemberEmailSendVerification", this::emailVerification);
        b.serve("MemberEmailChange", this::changeEmail);
        b.serve("MemberProperty", this::property);
        b.serve("MemberDelete", this::delete);
        b.serve("EC_Marquee", this::marquee);
        b.serve("MemberCenterInfo", this::centreInfo);
        b.serve("MemberCenterFunction", this::centreFunctions);
        b.serve("MemberCardInfo", this::cardInfo);
        b.serve("MemberQRCode", this::qrCode);
        b.serve("TokenRefresh", this::tokenRefresh);
        b.page("/web/RegisterTACUrl", r -> html("Member terms", "<p>" + b.seed.get("memberTerms").getAsString() + "</p>"));
        b.page("/web/MemberActivityCheckUrl", this::chtPage);
        b.page("/m/member/verify", this::mailLink);
        b.page("/m/member/cardstatement", this::cardStatement);
    }

    // ---- login ----

    /**
     * LoginId and Password against the members. The app acts only on an answer with Member and Token, so a refusal
     * carries them empty. A device the member hasn't used gets HasDeviceId "N", a code by SMS, and a token that works
     * once the code is confirmed; a member flagged to change the password gets 424 with a working session.
     */
    private JsonObject login(BackendStandIn.Request r) {
        JsonObject member = byLoginId(r.field("LoginId"));
        if (member == null || !member.get("Password").getAsString().equals(r.field("Password")))
            return loginAnswer(envelope(REFUSED, "Wrong account or password."), new JsonObject(), "", "", "Y");
        boolean changePassword = "Y".equals(string(member, "ChangePassword"));
        boolean knownDevice = changePassword || member.getAsJsonArray("Devices").contains(new JsonPrimitive(r.deviceId()));
        String token = newSession(member, knownDevice ? "Token" : "PendingToken");
        if (!knownDevice) sendCode(member.get("Mobile").getAsString());
        JsonObject ro = changePassword ? envelope("424", "Please change your password.") : envelope(SUCCESS, "");
        // A Desc on success is shown before the app goes on; a plain login has none.
        if (!changePassword) ro.getAsJsonObject("RO").remove("Desc");
        return loginAnswer(ro, profile(member), token, member.get("RefreshToken").getAsString(), knownDevice ? "Y" : "N");
    }

    /** A new token pair for the member; the token goes under [tokenKey]. */
    private String newSession(JsonObject member, String tokenKey) {
        sessions++;
        String token = "token-" + no(member) + "-" + sessions;
        member.addProperty(tokenKey, token);
        member.addProperty("RefreshToken", "refresh-" + no(member) + "-" + sessions);
        return token;
    }

    private static JsonObject loginAnswer(JsonObject o, JsonObject member, String token, String refreshToken, String hasDeviceId) {
        o.add("Member", member);
        o.addProperty("HasDeviceId", hasDeviceId);
        o.addProperty("Token", token);
        o.addProperty("RefreshToken", refreshToken);
        o.addProperty("MemberToken", token);
        return o;
    }

    /** Sends a new code to LoginId: for a new-device login (ActionType "2") to a member's phone, else to a phone not yet registered. */
    private JsonObject sendAuth(BackendStandIn.Request r) {
        String phone = r.field("LoginId");
        boolean login = "2".equals(r.field("ActionType"));
        if (phone == null || !phone.matches("09[0-9]{8}")) return envelope(REFUSED, "Please enter a valid mobile number.");
        if (login && byLoginId(phone) == null) return envelope("404", "No member has this mobile number.");
        if (!login && byLoginId(phone) != null) return envelope(REFUSED, "This mobile number is already registered.");
        sendCode(phone);
        return envelope(SUCCESS, "A verification code was sent to " + phone + ".");
    }

    /** Confirms the code sent for a new-device login: the device becomes known and the login's token works. */
    private JsonObject otpAuth(BackendStandIn.Request r) {
        JsonObject member = byLoginId(r.field("LoginId"));
        if (member == null || !no(member).equals(r.profileValue("memberNo")) || !member.has("PendingToken"))
            return envelope(REFUSED, "Please log in again.");
        if (!codeMatches(r.field("LoginId"), r.field("Auth"))) return envelope(REFUSED, "Wrong or expired verification code.");
        member.getAsJsonArray("Devices").add(r.deviceId());
        member.add("Token", member.remove("PendingToken"));
        return envelope(SUCCESS, "");
    }

    private void sendCode(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, code);
        codeSent.put(phone, System.currentTimeMillis());
        b.outbox.add(phone + ": Your verification code is " + code);
    }

    private boolean codeMatches(String phone, String code) {
        return code != null && code.equals(codes.get(phone)) && System.currentTimeMillis() - codeSent.get(phone) < CODE_LIFETIME_MS;
    }

    // ---- registration ----

    /** The registration form's first step: the form is checked and a code is sent to the phone. */
    private JsonObject register(BackendStandIn.Request r) {
        String refusal = registrationRefusal(r);
        if (refusal != null) return envelope(REFUSED, refusal);
        sendCode(r.field("LoginId"));
        return envelope(SUCCESS, "A verification code was sent to " + r.field("LoginId") + ".");
    }

    private String registrationRefusal(BackendStandIn.Request r) {
        String phone = r.field("LoginId");
        if (phone == null || !phone.matches("09[0-9]{8}")) return "Please enter a valid mobile number.";
        if (byLoginId(phone) != null) return "This mobile number is already registered.";
        if (r.field("Password") == null || !r.field("Password").matches(PASSWORD_RULE)) return "The password must be 6 to 20 letters or digits.";
        if (!storeKnown(r.field("StoreId"))) return "Unknown recommend code.";
        return null;
    }

    /** The form again with the code sent to the phone: the member is created and logged in on this device. */
    private JsonObject registerAuth(BackendStandIn.Request r) {
        String refusal = registrationRefusal(r);
        if (refusal != null) return loginAnswer(envelope(REFUSED, refusal), new JsonObject(), "", "", "Y");
        if (!codeMatches(r.field("LoginId"), r.field("Auth")))
            return loginAnswer(envelope(REFUSED, "Wrong or expired verification code."), new JsonObject(), "", "", "Y");
        JsonArray members = b.seed.getAsJsonArray("members");
        JsonObject member = profile(members.get(0).getAsJsonObject());
        for (String key : member.keySet().toArray(new String[0])) member.addProperty(key, "");
        int highest = 0;
        for (JsonElement m : members) highest = Math.max(highest, Integer.parseInt(m.getAsJsonObject().get("MemberNo").getAsString().substring(1)));
        String no = String.format("M%04d", highest + 1);
        member.addProperty("MemberNo", no);
        member.addProperty("CardNo", "C" + no.substring(1));
        member.addProperty("Mobile", r.field("LoginId"));
        for (String key : new String[]{"Name", "Sex", "Birthday", "Password", "Email", "StoreId", "PartnerEmployeeId"})
            member.addProperty(key, r.field(key) == null ? "" : r.field(key));
        member.addProperty("Point", 0);
        member.addProperty("RType", 0);
        member.addProperty("IsAcceptEmail", "7".equals(r.field("IsAcceptMarketing")) ? "Y" : "N");
        member.addProperty("IsVerifiedEmail", "N");
        member.addProperty("Is2RMember", "N");
        member.addProperty("IsEmployee", "N");
        member.addProperty("ChangePassword", "N");
        member.addProperty("RotateToken", "N");
        member.add("MemberMemorialDay", memorialDay("", "", ""));
        member.add("Devices", new JsonArray());
        member.getAsJsonArray("Devices").add(r.deviceId());
        String token = newSession(member, "Token");
        members.add(member);
        b.carts.put(no, new ArrayList<>());
        return loginAnswer(envelope(SUCCESS, "Welcome, " + member.get("Name").getAsString() + "! Your member number is " + no + "."),
                profile(member), token, member.get("RefreshToken").getAsString(), "Y");
    }

    /**
     * The extended profile (MemberRegisterAdvance) and the profile edit (MemberUpdate): name, sex, birthday and
     * recommend code are kept once set; the address, memorial day and mail preference are replaced.
     */
    private JsonObject saveProfile(BackendStandIn.Request r, String saved) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, "Please log in again.");
        String zip = zip(r.field("County"), r.field("District"));
        if (zip == null) return envelope(REFUSED, "Please choose a county and district.");
        if (!storeKnown(r.field("StoreId"))) return envelope(REFUSED, "Unknown recommend code.");
        for (String key : new String[]{"Name", "Sex", "Birthday", "StoreId"})
            if (string(member, key).isEmpty() && r.field(key) != null) member.addProperty(key, r.field(key));
        for (String key : new String[]{"County", "District", "Address", "IsAcceptEmail"})
            if (r.field(key) != null) member.addProperty(key, r.field(key));
        member.addProperty("Zip", zip);
        if (r.field("MemberMemorialDay") != null) member.add("MemberMemorialDay", JsonParser.parseString(r.field("MemberMemorialDay")));
        return envelope(SUCCESS, saved + zip + " " + member.get("County").getAsString() + member.get("District").getAsString()
                + member.get("Address").getAsString());
    }

    private JsonObject memorialDays(BackendStandIn.Request r) {
        JsonObject o = envelope(SUCCESS, "");
        o.add("memorialDayList", b.seed.get("memorialDays"));
        return o;
    }

    /** An employee's company mail: a link is mailed to it, and following the link makes the member the company's employee. */
    private JsonObject employeeMail(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, "Please log in again.");
        JsonObject partner = partner(r.field("partnerUniform"));
        if (partner == null) return envelope("454", "This company is not a partner.");
        String mail = r.field("verificationEmail");
        if (mail == null || !mail.toLowerCase().endsWith("@" + partner.get("EmailDomain").getAsString()))
            return envelope(REFUSED, "Please use your mail address at " + partner.get("Name").getAsString() + ".");
        mailLink(mail, no(member), "partner", partner.get("Uniform").getAsString());
        return envelope(SUCCESS, "A verification mail was sent to " + mail + ".");
    }

    // ---- passwords ----

    /** LoginId and Email of one member: a new password is set and mailed to the member. */
    private JsonObject forgottenPassword(BackendStandIn.Request r) {
        JsonObject member = byLoginId(r.field("LoginId"));
        if (member == null || !string(member, "Email").equalsIgnoreCase(r.field("Email")))
            return envelope(REFUSED, "The account and email do not match.");
        String password = "pw" + String.format("%06d", random.nextInt(1_000_000));
        member.addProperty("Password", password);
        b.outbox.add(member.get("Email").getAsString() + ": Your new password is " + password);
        return envelope(SUCCESS, "A new password was sent to your email.");
    }

    private JsonObject changePassword(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, "Please log in again.");
        if (!member.get("Password").getAsString().equals(r.field("OldPassword"))) return envelope(REFUSED, "The old password is wrong.");
        String password = r.field("NewPassword");
        if (password == null || !password.matches(PASSWORD_RULE)) return envelope(REFUSED, "The password must be 6 to 20 letters or digits.");
        if (!password.equals(r.field("NewPasswordRetype"))) return envelope(REFUSED, "The new passwords differ.");
        member.addProperty("Password", password);
        member.addProperty("ChangePassword", "N");
        return envelope(SUCCESS, "Your password is changed.");
    }

    // ---- the member's data ----

    /** The member the token names (TokenRefresh true when the token is due for rotation); an unknown or replaced token gets INVALID_USER. */
    private JsonObject query(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, "Please log in again.");
        JsonObject o = envelope(SUCCESS, "");
        o.getAsJsonObject("RO").addProperty("TokenRefresh", "Y".equals(string(member, "RotateToken")));
        o.add("Member", profile(member));
        return o;
    }

    private JsonObject emailVerification(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, "Please log in again.");
        String mail = string(member, "Email");
        if (!mail.equalsIgnoreCase(r.field("Email"))) return envelope(REFUSED, "This is not your email address.");
        mailLink(mail, no(member), "email", mail);
        return envelope(SUCCESS, "A verification mail was sent to " + mail + ".");
    }

    private JsonObject changeEmail(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, "Please log in again.");
        if (!string(member, "Email").equalsIgnoreCase(r.field("OldEmail"))) return envelope(REFUSED, "The old email does not match.");
        String mail = r.field("NewEmail");
        if (mail == null || !mail.matches("[A-Za-z0-9._+-]+@[A-Za-z0-9-]+([.][A-Za-z0-9-]+)+")) return envelope(REFUSED, "Please enter a valid email.");
        member.addProperty("Email", mail);
        member.addProperty("IsVerifiedEmail", "N");
        member.addProperty("EmailVerificationDate", "");
        return envelope(SUCCESS, "Your email is changed to " + mail + ".");
    }

    /** What is still on the account (LoginId and Password confirm it is the member's own): open and refund orders, vCash, e-tickets, points, coupons. */
    private JsonObject property(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, "Please log in again.");
        if (!member.get("Mobile").getAsString().equals(r.field("LoginId")) || !member.get("Password").getAsString().equals(r.field("Password")))
            return envelope(REFUSED, "Wrong account or password.");
        JsonObject data = new JsonObject();
        data.addProperty("incompleteOrders", count("orders", no(member), "open"));
        data.addProperty("refundOrders", count("orders", no(member), "refund"));
        data.addProperty("vCash", member.has("VCash") ? member.get("VCash").getAsInt() : 0);
        data.addProperty("eTickets", count("etickets", no(member), null));
        data.addProperty("bonusPoints", member.get("Point").getAsInt());
        data.addProperty("coupons", count("coupons", no(member), null));
        JsonObject o = envelope(SUCCESS, "");
        o.add("data", data);
        return o;
    }

    /** Removes the member; its token is refused from then on. */
    private JsonObject delete(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, "Please log in again.");
        b.seed.getAsJsonArray("members").remove(member);
        b.carts.remove(no(member));
        return envelope(SUCCESS, "Your account is deleted.");
    }

    /** New tokens for the member whose RefreshToken is sent; the old token works until the new one is used. */
    private JsonObject tokenRefresh(BackendStandIn.Request r) {
        JsonObject member = null;
        for (JsonElement m : b.seed.getAsJsonArray("members"))
            if (string(m.getAsJsonObject(), "RefreshToken").equals(r.field("RefreshToken"))) member = m.getAsJsonObject();
        if (member == null) {
            JsonObject o = envelope(INTERNAL_ERROR, "Please log in again.");
            o.addProperty("Token", "0");
            o.addProperty("RefreshToken", "0");
            return o;
        }
        member.add("OldToken", member.get("Token"));
        member.addProperty("RotateToken", "N");
        String token = newSession(member, "Token");
        JsonObject o = envelope(SUCCESS, "");
        o.addProperty("Token", token);
        o.addProperty("RefreshToken", member.get("RefreshToken").getAsString());
        return o;
    }

    // ---- member centre and card ----

    private JsonObject marquee(BackendStandIn.Request r) {
        JsonArray lines = new JsonArray();
        for (JsonElement m : b.seed.getAsJsonObject("memberCentre").getAsJsonArray("marquee"))
            if (m.getAsJsonObject().get("position").getAsString().equals(r.field("position"))) lines.add(m);
        JsonObject o = envelope(SUCCESS, "");
        o.add("Data", lines);
        return o;
    }

    /** The member centre's header: points, coupons, name, the partner company of an employee, the CHT binding. */
    private JsonObject centreInfo(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, "Please log in again.");
        JsonObject partner = partner(string(member, "PartnerUniform"));
        JsonObject o = envelope(SUCCESS, "");
        o.addProperty("MemberPoint", member.get("Point").getAsInt());
        o.addProperty("MemberCoupon", count("coupons", no(member), null));
        o.addProperty("MemberName", string(member, "Name"));
        o.addProperty("PartnerName", partner == null ? "" : partner.get("Name").getAsString());
        o.addProperty("PartnerUniform", string(member, "PartnerUniform"));
        o.addProperty("DisplayMemberCard", "Y");
        JsonObject cht = new JsonObject();
        cht.addProperty("ChtIdentity", string(member, "ChtIdentity"));
        o.add("Cht", cht);
        return o;
    }

    private JsonObject centreFunctions(BackendStandIn.Request r) {
        if (r.member() == null) return envelope(INVALID_USER, "Please log in again.");
        JsonObject o = envelope(SUCCESS, "");
        o.add("FunctionsList", b.seed.getAsJsonObject("memberCentre").get("functions"));
        return o;
    }

    /** The member's card level (a new member's is the first level, with no end) and the card page's ad. */
    private JsonObject cardInfo(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, "Please log in again.");
        JsonObject cards = b.seed.getAsJsonObject("memberCards");
        JsonObject level = cards.getAsJsonArray("levels").get(0).getAsJsonObject();
        for (JsonElement l : cards.getAsJsonArray("levels"))
            if (no(member).equals(string(l.getAsJsonObject(), "memberNo"))) level = l.getAsJsonObject();
        JsonObject ad = cards.getAsJsonObject("ad").deepCopy();
        ad.addProperty("url", b.baseUrl() + ad.get("url").getAsString());
        JsonObject o = envelope(SUCCESS, "");
        o.add("MemberLevel", level);
        o.add("AdContent", ad);
        return o;
    }

    /** The card ad's page (posted userProfile): the member's level and what the last twelve months' buying counts for. */
    private String cardStatement(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return html("Member card", "<p>Please log in again.</p>");
        JsonObject level = cardInfo(r).getAsJsonObject("MemberLevel");
        return html("Member card", "<p>" + member.get("Name").getAsString() + ": " + level.get("LevelName").getAsString() + "</p><p>Purchases in 12 months: "
                + (level.has("Last12MonthsBuyTimes") ? level.get("Last12MonthsBuyTimes").getAsInt() : 0) + "</p>");
    }

    /** A new code for each request, kept in the state's "memberQRCodes" (the code a store's scanner would check). */
    private JsonObject qrCode(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return envelope(INVALID_USER, "Please log in again.");
        if (!b.seed.has("memberQRCodes")) b.seed.add("memberQRCodes", new JsonObject());
        String code = no(member) + "-" + String.format("%08d", random.nextInt(100_000_000));
        b.seed.getAsJsonObject("memberQRCodes").addProperty(no(member), code);
        JsonObject o = envelope(SUCCESS, "");
        o.addProperty("MemberQRCode", code);
        return o;
    }

    // ---- pages ----

    /**
     * The CHT binding page (posted goTo and userProfile): a bound member is led back to memberCenterUrl; an unbound
     * one gets a link that binds the member's phone number and then leads back.
     */
    private String chtPage(BackendStandIn.Request r) {
        JsonObject member = r.member() != null ? r.member() : byToken(r.field("token"));
        if (member == null) return html("CHT binding", "<p>Please log in again.</p><a href=\"" + b.baseUrl() + "/web/MobileWebBackAppUrl\">Back</a>");
        String centre = b.baseUrl() + "/web/memberCenterUrl";
        if (r.path.endsWith("/bind")) member.addProperty("ChtIdentity", member.get("Mobile").getAsString());
        if (!string(member, "ChtIdentity").isEmpty())
            return html("CHT binding", "<p>Bound to Chunghwa Telecom: " + member.get("ChtIdentity").getAsString() + "</p><a href=\"" + centre + "\">Member centre</a>");
        return html("CHT binding", "<p>Bind " + member.get("Mobile").getAsString() + " to Chunghwa Telecom</p>"
                + "<a href=\"" + b.baseUrl() + "/web/MemberActivityCheckUrl/bind?token=" + member.get("Token").getAsString() + "\">Bind</a>");
    }

    /** A link mailed to a member: it confirms the email address, or the member as the partner company's employee. */
    private String mailLink(BackendStandIn.Request r) {
        String[] link = mailLinks.remove(r.field("code"));
        JsonObject member = link == null ? null : byNo(link[0]);
        if (member == null) return html("Verification", "<p>This link is no longer valid.</p>");
        if (link[1].equals("email")) {
            member.addProperty("IsVerifiedEmail", "Y");
            member.addProperty("EmailVerificationDate", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
            return html("Verification", "<p>Your email " + link[2] + " is verified.</p>");
        }
        member.addProperty("PartnerUniform", link[2]);
        member.addProperty("EmployeeCompanyUniform", link[2]);
        member.addProperty("IsEmployee", "Y");
        return html("Verification", "<p>You are verified as an employee of " + partner(link[2]).get("Name").getAsString() + ".</p>");
    }

    private void mailLink(String mail, String memberNo, String kind, String value) {
        String code = String.format("%08d", random.nextInt(100_000_000));
        mailLinks.put(code, new String[]{memberNo, kind, value});
        b.outbox.add(mail + ": Please confirm: " + b.baseUrl() + "/m/member/verify?code=" + code);
    }

    private static String html(String title, String body) {
        return "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }

    // ---- helpers ----

    JsonObject byLoginId(String loginId) {
        for (JsonElement m : b.seed.getAsJsonArray("members"))
            if (m.getAsJsonObject().get("Mobile").getAsString().equals(loginId)) return m.getAsJsonObject();
        return null;
    }

    private JsonObject byToken(String token) {
        for (JsonElement m : b.seed.getAsJsonArray("members"))
            if (m.getAsJsonObject().get("Token").getAsString().equals(token)) return m.getAsJsonObject();
        return null;
    }

    private JsonObject byNo(String memberNo) {
        for (JsonElement m : b.seed.getAsJsonArray("members"))
            if (no(m.getAsJsonObject()).equals(memberNo)) return m.getAsJsonObject();
        return null;
    }

    /** How many entries of the state's list [key] (another area's; none until it is served) belong to the member, with [status] if given. */
    private int count(String key, String memberNo, String status) {
        int n = 0;
        if (b.seed.has(key))
            for (JsonElement e : b.seed.getAsJsonArray(key)) {
                JsonObject o = e.getAsJsonObject();
                if (memberNo.equals(string(o, "memberNo")) && (status == null || status.equals(string(o, "status")))) n++;
            }
        return n;
    }

    private JsonObject partner(String uniform) {
        for (JsonElement p : b.seed.getAsJsonArray("partners"))
            if (p.getAsJsonObject().get("Uniform").getAsString().equals(uniform)) return p.getAsJsonObject();
        return null;
    }

    private boolean storeKnown(String storeId) {
        if (storeId == null || storeId.isEmpty()) return true;
        for (JsonElement s : b.seed.getAsJsonArray("stores"))
            if (s.getAsJsonObject().get("storeID").getAsString().equals(storeId)) return true;
        return false;
    }

    /** The zip code of a district in the state's Taiwan areas, or null. */
    private String zip(String county, String district) {
        for (JsonElement c : b.seed.getAsJsonArray("areas"))
            if (c.getAsJsonObject().get("name").getAsString().equals(county))
                for (JsonElement d : c.getAsJsonObject().getAsJsonArray("districs"))
                    if (d.getAsJsonObject().get("name").getAsString().equals(district)) return d.getAsJsonObject().get("zip_code").getAsString();
        return null;
    }

    private static JsonObject memorialDay(String key, String name, String day) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("name", name);
        o.addProperty("day", day);
        return o;
    }

    static JsonObject profile(JsonObject member) {
        JsonObject profile = member.deepCopy();
        for (String key : PRIVATE_KEYS) profile.remove(key);
        return profile;
    }

    static String no(JsonObject member) {
        return member.get("MemberNo").getAsString();
    }

    static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
