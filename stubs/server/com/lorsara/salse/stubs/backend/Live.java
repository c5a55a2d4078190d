// Part of the backend stand-in: live shopping (categories, streams, their chat rooms, chat logs and product sets),
// each stream's source (a live HLS playlist carrying the stream's timed metadata) and the broadcaster's console.
package com.lorsara.salse.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorsara.salse.stubs.chat.ChatRoomStandIn;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

final class Live {
    private static final String NOT_FOUND = "This live stream is no longer available.";

    private final BackendStandIn b;
    private final ChatRoomStandIn chat;
    /** The stand-in's "now" for the streams' times, which the seed gives in minutes from it. */
    private final long started = System.currentTimeMillis();

    Live(BackendStandIn b) {
        this.b = b;
        chat = new ChatRoomStandIn(this::record);
        b.alsoClose.add(chat);
        b.serve("EC_VideoCategory", this::categories);
        b.serve("EC_VideoList", this::videoList);
        b.serve("EC_VideoGet", this::videoGet);
        b.serve("EC_ChatLogs", this::chatLogs);
        b.serve("EC_VideoMartChanged", this::martChanged);
        b.serve("EC_ChatRoomEvent", this::roomEvent);
        b.page("/live", this::stream);
    }

    /** The categories, each with its count of streams (the app drops those with none). */
    private JsonObject categories(BackendStandIn.Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement c : b.seed.getAsJsonArray("liveCategories")) {
            JsonObject category = c.getAsJsonObject().deepCopy();
            category.addProperty("count", videos(category.get("cid").getAsString()).size());
            list.add(category);
        }
        JsonObject o = BackendStandIn.envelope(BackendStandIn.SUCCESS, "");
        o.add("categoryList", list);
        return o;
    }

    /** One page (pageSize, pageNo) of a category's streams (cid; "" for all). */
    private JsonObject videoList(BackendStandIn.Request r) {
        List<JsonObject> all = videos(r.field("cid") == null ? "" : r.field("cid"));
        int size = Math.max(1, r.intField("pageSize", 20));
        int page = Math.max(1, r.intField("pageNo", 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(info(all.get(i)));
        JsonObject o = BackendStandIn.envelope(BackendStandIn.SUCCESS, "");
        o.add("videoList", list);
        o.addProperty("currentPage", page);
        o.addProperty("totalPages", (all.size() + size - 1) / size);
        o.addProperty("totalRows", all.size());
        return o;
    }

    /**
     * A stream's details and a chat token for its room: a member may send (an editor of the stream, whose phone is
     * the member's mobile, may also delete and kick), a guest may only read.
     */
    private JsonObject videoGet(BackendStandIn.Request r) {
        JsonObject video = video(r.field("vid"));
        if (video == null) return BackendStandIn.envelope(BackendStandIn.INTERNAL_ERROR, NOT_FOUND);
        JsonObject member = r.member();
        String role = "anymous";
        List<String> capabilities = new ArrayList<>();
        if (member != null) {
            role = "member";
            capabilities.add(ChatRoomStandIn.SEND_MESSAGE);
            for (JsonElement e : video.getAsJsonArray("editors")) {
                if (e.getAsJsonObject().get("editorPhone").getAsString().equals(member.get("Mobile").getAsString())) {
                    role = "editor";
                    capabilities.add(ChatRoomStandIn.DELETE_MESSAGE);
                    capabilities.add(ChatRoomStandIn.DISCONNECT_USER);
                }
            }
        }
        JsonObject o = BackendStandIn.envelope(BackendStandIn.SUCCESS, "");
        o.add("videoInfo", info(video));
        if (video.get("chatEnabled").getAsBoolean()) {
            String userId = member != null ? member.get("MemberNo").getAsString() : "guest-" + r.deviceId();
            String name = r.field("displayName") == null ? "" : r.field("displayName");
            o.addProperty("chatToken", chat.issueToken(video.get("vid").getAsString(), userId, name, capabilities));
        }
        o.addProperty("capabilities", role);
        return o;
    }

    /** The room's log (chatLogType "" for all of it): messages and events, deletes included, oldest first. */
    private JsonObject chatLogs(BackendStandIn.Request r) {
        if (video(r.field("vid")) == null) return BackendStandIn.envelope(BackendStandIn.INTERNAL_ERROR, NOT_FOUND);
        String type = r.field("chatLogType") == null ? "" : r.field("chatLogType");
        JsonArray logs = new JsonArray();
        JsonArray all = b.seed.getAsJsonArray("liveChatLogs");
        synchronized (all) {
            for (JsonElement e : all) {
                JsonObject entry = e.getAsJsonObject();
                String vid = entry.getAsJsonObject("payload").getAsJsonObject("Attributes").get("vid").getAsString();
                if (vid.equals(r.field("vid")) && (type.isEmpty() || type.equals(entry.get("type").getAsString())))
                    logs.add(entry.deepCopy());
            }
        }
        JsonObject o = BackendStandIn.envelope(BackendStandIn.SUCCESS, "");
        o.add("chatLogs", logs);
        return o;
    }

    /** The product set on air now. */
    private JsonObject martChanged(BackendStandIn.Request r) {
        JsonObject video = video(r.field("vid"));
        if (video == null) return BackendStandIn.envelope(BackendStandIn.INTERNAL_ERROR, NOT_FOUND);
        JsonObject info = info(video);
        JsonObject o = BackendStandIn.envelope(BackendStandIn.SUCCESS, "");
        o.add("martsList", info.get("martsList"));
        o.add("marts", info.get("marts"));
        return o;
    }

    /** A member's event (EVENT_LEAVE_ROOM) sent into the stream's room, with the member's id and display name. */
    private JsonObject roomEvent(BackendStandIn.Request r) {
        JsonObject member = r.member();
        if (member == null) return BackendStandIn.envelope(BackendStandIn.INVALID_USER, "Please log in again.");
        JsonObject video = video(r.field("vid"));
        if (video == null) return BackendStandIn.envelope(BackendStandIn.INTERNAL_ERROR, NOT_FOUND);
        JsonObject attributes = new JsonObject();
        attributes.addProperty("userId", member.get("MemberNo").getAsString());
        attributes.addProperty("displayName", r.field("displayName"));
        chat.sendEvent(video.get("vid").getAsString(), r.field("eventName"), attributes);
        return BackendStandIn.envelope(BackendStandIn.SUCCESS, "");
    }

    /**
     * /live/<vid>.m3u8 is the stream's source: a live playlist whose #EXT-X-DATERANGE tags carry its timed metadata
     * (the text in hex, as HLS client attributes hold bytes); an ended stream's playlist is closed with ENDLIST.
     * /live/<vid>/console is the broadcaster's console: a post with marts=1003,1004 puts that product set on air
     * and into the stream's timed metadata (martChanged); deleted=true takes the stream down.
     */
    private String stream(BackendStandIn.Request r) {
        String[] parts = r.path.split("/");
        String vid = parts.length > 2 ? parts[2].replace(".m3u8", "") : "";
        JsonObject video = video(vid);
        if (video == null) return "#EXTM3U\n#EXT-X-ENDLIST\n";
        if (parts.length > 3 && parts[3].equals("console")) {
            if (r.field("marts") != null) {
                JsonArray marts = new JsonArray();
                for (String id : r.field("marts").split(",")) marts.add(Integer.parseInt(id.trim()));
                video.add("marts", marts);
                JsonObject metadata = new JsonObject();
                metadata.addProperty("type", "martChanged");
                metadata.addProperty("value", r.field("marts"));
                if (!video.has("timedMetadata")) video.add("timedMetadata", new JsonArray());
                video.getAsJsonArray("timedMetadata").add(metadata.toString());
            }
            if ("true".equals(r.field("deleted"))) video.addProperty("deleted", true);
            return "<html><body>" + info(video) + "</body></html>";
        }
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n");
        JsonArray metadata = video.has("timedMetadata") ? video.getAsJsonArray("timedMetadata") : new JsonArray();
        for (int i = 0; i < metadata.size(); i++) {
            StringBuilder hex = new StringBuilder();
            for (byte c : metadata.get(i).getAsString().getBytes(StandardCharsets.UTF_8)) hex.append(String.format("%02X", c));
            m3u8.append("#EXT-X-DATERANGE:ID=\"").append(vid).append('-').append(i + 1).append("\",START-DATE=\"")
                    .append(iso.format(new Date())).append("\",X-TIMED-METADATA=0x").append(hex).append('\n');
        }
        if (System.currentTimeMillis() > time(video, "endMinutes")) m3u8.append("#EXT-X-ENDLIST\n");
        return m3u8.toString();
    }

    /** The chat room's frames go to its log, as the app reads logs: {payload, event_timestamp, type, version}. */
    private void record(String vid, JsonObject frame) {
        JsonObject payload = frame.deepCopy();
        if (!payload.has("Attributes") || !payload.get("Attributes").isJsonObject()) payload.add("Attributes", new JsonObject());
        payload.getAsJsonObject("Attributes").addProperty("vid", vid);
        JsonObject entry = new JsonObject();
        entry.add("payload", payload);
        entry.add("event_timestamp", frame.get("SendTime"));
        entry.add("type", frame.get("Type"));
        entry.addProperty("version", "1.0");
        JsonArray all = b.seed.getAsJsonArray("liveChatLogs");
        synchronized (all) {
            all.add(entry);
        }
    }

    // ---- state ----

    /** The streams not taken down, of category cid ("" for all), in the seed's order. */
    private List<JsonObject> videos(String cid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement v : b.seed.getAsJsonArray("liveVideos")) {
            JsonObject video = v.getAsJsonObject();
            if (video.has("deleted") && video.get("deleted").getAsBoolean()) continue;
            if (cid.isEmpty() || cid.equals(video.get("cid").getAsString())) list.add(video);
        }
        return list;
    }

    private JsonObject video(String vid) {
        for (JsonObject video : videos("")) if (video.get("vid").getAsString().equals(vid)) return video;
        return null;
    }

    private long time(JsonObject video, String minutes) {
        return started + video.get(minutes).getAsLong() * 60_000L;
    }

    /** A stream as VideoInfoData: its times, source, chat room and the product set on air, from the catalogue. */
    private JsonObject info(JsonObject video) {
        SimpleDateFormat local = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        String vid = video.get("vid").getAsString();
        JsonObject o = new JsonObject();
        for (String key : new String[]{"vid", "subject", "iconUrl", "cid", "chatEnabled", "channelEnabled", "orientation",
                "defaultGoodCount", "editors", "otherPlaybackUrl"})
            if (video.has(key)) o.add(key, video.get(key));
        o.addProperty("startTime", local.format(new Date(time(video, "startMinutes"))));
        o.addProperty("endTime", local.format(new Date(time(video, "endMinutes"))));
        o.addProperty("playbackUrl", b.baseUrl() + "/live/" + vid + ".m3u8");
        o.addProperty("chatroomEP", chat.endpoint());
        o.addProperty("chatroomARN", "live-room/" + vid);
        for (JsonElement c : b.seed.getAsJsonArray("liveCategories"))
            if (c.getAsJsonObject().get("cid").equals(video.get("cid"))) o.add("categoryName", c.getAsJsonObject().get("categoryName"));
        JsonArray martsList = new JsonArray();
        JsonArray marts = new JsonArray();
        for (JsonElement id : video.getAsJsonArray("marts")) {
            JsonObject mart = b.mart(id.getAsInt());
            martsList.add(mart);
            marts.add(mart.get("martId").getAsString() + " " + mart.get("imageUrl").getAsString());
        }
        o.add("martsList", martsList);
        o.add("marts", marts);
        return o;
    }
}
