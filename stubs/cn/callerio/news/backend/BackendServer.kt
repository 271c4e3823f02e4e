package cn.callerio.news.backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.util.Locale
import java.util.UUID
import javax.imageio.ImageIO

/**
 * Stand-in for the app's own backend, which can't be had here: an HTTP server on this machine's
 * loopback that serves the requests of ApiService in the JSON shapes that the app's beans read.
 * Every answer is computed from the request and the server's state, which lives in memory: users
 * with their sessions, coins and cash, check-in days, tasks, rewards, withdrawals and drama
 * unlocks; the feed, search and hot words come from articles.json. A refused request gets the
 * error code and message that the app checks for. Verification codes are printed, as the SMS
 * gateway would send them.
 */
class BackendServer(dataFile: File = File("stubs/cn/callerio/news/backend/articles.json")) {
    private class Refusal(val code: Int, message: String) : Exception(message)

    private class User(val uid: String) {
        var token = ""
        var mobile: String? = null
        var password: String? = null
        var wx: String? = null
        var score = 0
        /** Cash in ten-thousandths of a yuan, the unit of the app's red_packet. */
        var red = 0
        var earnedRed = 0
        /** When the task center's treasure box opens next, in epoch millis. */
        var boxAt = 0L
        val registered = today()
        val signDays = sortedSetOf<Long>()
        /** Reward action to the day it was granted (0 for rewards granted once ever). */
        val claimed = mutableMapOf<String, Long>()
        val counts = mutableMapOf<String, Int>()
        val withdraws = mutableListOf<MutableMap<String, Any>>()
        val unlocked = mutableSetOf<String>()
        val disliked = mutableSetOf<String>()
    }

    private val gson = Gson()
    private val data = gson.fromJson(dataFile.readText(), JsonObject::class.java)
    private val articles = data.getAsJsonArray("articles").map { it.asJsonObject }
    private val market = data.getAsJsonArray("market").map { gson.fromJson(it, Map::class.java) as Map<String, Any?> }
    /** The ad module's config; its version (mediaContrastData) is its content's hash. */
    val mediaConfig: JsonObject = data.getAsJsonObject("mediaConfig")
    private val searches = mutableMapOf<String, Int>()
    /** Replies by the id of the comment they answer, newest first; praising users by comment or reply id. */
    private val replies = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()
    private val praises = mutableMapOf<String, MutableSet<String>>()
    private var replyIds = 0
    private val users = mutableMapOf<String, User>()
    /** The sessions of guests who logged in: the same phone, answered as the user they logged in as. */
    private val loggedIn = mutableMapOf<String, User>()
    private val devices = mutableMapOf<String, String>()
    /** The users who withdrew, the latest first. */
    private val withdrawers = mutableListOf<String>()
    private val codes = mutableMapOf<String, Pair<String, Long>>()
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL to point ApiConfig.serverUrl at. */
    /** The server's calendar; a test may move it to another day. */
    var clock: () -> LocalDate
        get() = Companion.clock
        set(value) { Companion.clock = value }

    val url get() = "http://127.0.0.1:${http.address.port}/"

    fun start() = apply {
        http.createContext("/") { handle(it) }
        http.start()
    }

    fun stop() = http.stop(0)

    /** The last verification code sent to [mobile]. */
    @Synchronized
    fun lastCode(mobile: String) = codes[mobile]?.first

    @Synchronized
    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trim('/')
        val p = (ex.requestURI.rawQuery.orEmpty() + "&" + ex.requestBody.readBytes().decodeToString()).split('&')
            .filter { '=' in it }.associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val (status, type, body) = try {
            when (path) {
                "article/detail" -> articles.firstOrNull { it["id"].asString == p["id"] }?.let {
                    Triple(200, "text/html", "<html><body><h1>${it["title"].asString}</h1><p>${it["content"].asString}</p></body></html>")
                } ?: Triple(404, "text/plain", "")
                "browse/wq_task", "browse/xh_task", "browse/earn" -> Triple(200, "text/html", "<html><body><h1>阅读赚钱</h1>" +
                    articles.joinToString("") { "<p><a href=\"${url}article/detail?id=${it["id"].asString}\">${it["title"].asString}</a></p>" } + "</body></html>")
                "article/hot_rank" -> Triple(200, "text/html", hotWords().joinToString("", "<html><body><h1>热榜</h1><ol>", "</ol></body></html>") { "<li>$it</li>" })
                "third/xianwan" -> Triple(200, "text/html", "<html><body><h1>闲玩游戏</h1><p>用户 ${p["uid"].orEmpty()}</p></body></html>")
                "market/apk" -> Triple(200, "application/vnd.android.package-archive", "APK ${p["id"]} ".repeat(4096))
                "user/avatar" -> Triple(200, "image/png", picture(p["uid"].orEmpty().hashCode() or 0x404040, 48, 48))
                // A picture of the feed or the sentence page: a dark colour of its own, which white text stays readable over.
                "image" -> Triple(200, "image/png", picture(p["name"].orEmpty().hashCode() and 0x5F5F5F, 375, 250))
                "wallet/income" -> login(p).let { u ->
                    Triple(200, "text/html", "<html><body><h1>我的收益</h1><p>金币 ${u.score}，现金 ${yuan(u.red)} 元，已提现 ${u.withdraws.size} 次</p></body></html>")
                }
                else -> Triple(200, "application/json", gson.toJson(mapOf("success" to true, "error_code" to 0, "message" to message(path, p), "items" to answer(path, p))))
            }
        } catch (e: Refusal) {
            Triple(200, "application/json", gson.toJson(mapOf("success" to false, "error_code" to e.code, "message" to e.message)))
        }
        val bytes = body as? ByteArray ?: body.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** The message of a successful answer: "1" asks the app to register its user again. */
    private fun message(path: String, p: Map<String, String>) =
        if (path == "app/count_start" && !p["uid"].isNullOrEmpty() && p["uid"] !in users) "1" else ""

    private fun answer(path: String, p: Map<String, String>): Any? = when (path) {
        // Without a session: a new guest, with an id and a session but no phone or WeChat (logged out to the app).
        "user/info" -> session(p)?.let(::userJson) ?: newSession(newUser())
        "user/login_mobile" -> loginByMobile(p)
        "user/login_wx" -> p["code"].orEmpty().ifEmpty { refuse(200305, "微信授权失败") }.let { code ->
            guestToken(p).let { t -> newSession(users.values.firstOrNull { it.wx == code } ?: (guest(p) ?: newUser()).also { it.wx = code }, t) }
        }
        "user/check_mobile" -> users.values.firstOrNull { it.mobile == mobile(p) }
            .let { mapOf("type" to if (it == null) "1" else if (it.password == null) "2" else "3") }
        "user/send_code" -> sendCode(p)
        "user/bind_phone" -> login(p).let { u ->
            val mobile = mobile(p)
            checkCode(mobile, p["code"])
            if (users.values.any { it !== u && it.mobile == mobile }) refuse(200303, "该手机号已绑定其他账号")
            u.mobile = mobile
            userJson(u)
        }
        "user/bind_wx" -> login(p).let { u ->
            val code = p["code"].orEmpty().ifEmpty { refuse(200305, "微信授权失败") }
            if (users.values.any { it !== u && it.wx == code }) refuse(200304, "该微信已绑定其他账号")
            u.wx = code
            mapOf("wx_status" to 1)
        }
        "user/invite" -> login(p).let { u ->
            if (p["code"] == u.uid || p["code"] !in users) refuse(200306, "邀请码不正确")
            once(u, "invite", false)
            grant(u, 1000, 0, "invite")
        }
        "user/cancel_logout" -> refuse(200402, "注销申请不存在")
        "user/reset" -> login(p).let { u ->
            u.score = 0; u.red = 0; u.earnedRed = 0
            listOf(u.signDays, u.claimed.keys, u.counts.keys, u.withdraws, u.unlocked).forEach { it.clear() }
            mapOf("uid" to u.uid)
        }
        "app/init" -> mapOf("device_id" to devices.getOrPut(p["android_id"].orEmpty().ifEmpty { refuse(200010, "缺少设备信息") }) { "D${devices.size + 1}" })
        "app/count_start" -> mapOf("device_id" to p["device_id"])
        "app/update_active" -> if (p["update_id"] == LATEST_VERSION) mapOf("update_id" to LATEST_VERSION) else refuse(200011, "版本不存在")
        "app/version" -> mapOf("id" to LATEST_VERSION, "versionCode" to LATEST_VERSION.toInt(), "url" to "${url}app/download?version=$LATEST_VERSION",
            "content" to "修复已知问题", "popup_num" to 1, "space_day" to 1)
        "app/config" -> appConfig(session(p))
        "app/new_task_config" -> mapOf("new_red_packet_system" to taskCenter(session(p)))
        "app/media_config" -> Integer.toHexString(mediaConfig.toString().hashCode()).let { version ->
            // A client that holds this version gets nothing new.
            if (p["contrast"] == version) null else mediaConfig.deepCopy().apply { addProperty("mediaContrastData", version) }
        }
        "app/product_click", "task/share", "task/video_reward" -> login(p).let { u ->
            mapOf(path to inc(u, path))
        }
        // Paged by number over all articles, less the disliked ones: each page follows the last one shown.
        "article/list" -> page(articles.filter { p["catid"].isNullOrEmpty() || p["catid"] == "0" || it["cid"].asString == p["catid"] }, p)
            .filter { it["id"].asString !in session(p)?.disliked.orEmpty() }
        "article/search" -> p["keyword"].orEmpty().trim().ifEmpty { refuse(200012, "请输入搜索内容") }.let { word ->
            searches[word] = (searches[word] ?: 0) + 1
            page(articles.filter { word in it["title"].asString || word in it["description"].asString }, p)
        }
        "article/hot_search" -> hotWords().map { mapOf("word" to it, "name" to it, "type" to 0) }
        // The sentence of the day, the data file's in turn, with its picture; its day at noon (ms), the same date in every time zone.
        "article/sentence" -> data.getAsJsonArray("sentences").let { all ->
            mapOf("time" to today() * 86_400_000 + 43_200_000, "image" to "${url}image?name=sentence${today()}",
                "content" to all[(today() % all.size()).toInt()].asString)
        }
        "article/dislike" -> login(p).let { u -> u.disliked += p["id"].orEmpty(); mapOf("id" to p["id"]) }
        "comment/replies" -> (replies[p["comment_id"].orEmpty()] ?: emptyList<MutableMap<String, Any?>>()).map { reply(it, session(p)) }
        "comment/reply" -> login(p).let { u ->
            val content = p["content"].orEmpty().trim().ifEmpty { refuse(200501, "回复内容不能为空") }
            val id = "R${++replyIds}"
            val r = mutableMapOf<String, Any?>("id" to id, "subid" to id, "uid" to u.uid, "nickname" to "用户${u.uid}", "avatar" to "",
                "content" to content, "add_time" to System.currentTimeMillis() / 1000)
            replies.getOrPut(p["comment_id"].orEmpty()) { mutableListOf() }.add(0, r)
            reply(r, u)
        }
        "comment/praise" -> login(p).let { u ->
            val ids = praises.getOrPut(p["comment_id"].orEmpty()) { mutableSetOf() }
            if (!ids.remove(u.uid)) ids += u.uid
            mapOf("id" to p["comment_id"], "isSupport" to (u.uid in ids), "support_count" to ids.size)
        }
        "comment/delete" -> login(p).let { u ->
            val list = replies[p["comment_id"].orEmpty()]
            val r = list?.firstOrNull { it["id"] == p["reply_id"] }
            when {
                p["reply_id"].isNullOrEmpty() -> replies.remove(p["comment_id"].orEmpty())
                r == null -> refuse(200502, "回复不存在")
                r["uid"] != u.uid -> refuse(200503, "只能删除自己的回复")
                else -> list.remove(r)
            }
            mapOf("comment_id" to p["comment_id"], "reply_id" to p["reply_id"])
        }
        "sign/list" -> signList(login(p))
        "sign/info" -> login(p).let { u ->
            // The old task center reads a day's status as 1 signed, 0 not; a newcomer's first withdraw waits on reward videos.
            mapOf("sign_type" to "red_packet_sign", "sign" to (0..6).map { signDay(u, it).let { d -> d + ("red_packet" to yuan(SIGN_SCORES[it])) +
                    ("status" to if (d["status"] == 2) 1 else 0) + ("alert" to mapOf("subdesc" to "明天签到可领${SIGN_SCORES[(it + 1) % 7]}金币",
                    "money" to "${SIGN_SCORES[(it + 1) % 7]}", "task" to mapOf("title" to "看视频奖励翻倍", "action" to "play_reward_video_ad",
                    "reward_action" to "sign_double", "jump_type" to "0",
                    "youthMediaConfig" to mapOf("media_scene_id" to "sign", "media_mixed_position_id" to "sign_video")))) } },
                // Today's check-in may be doubled once, after a reward video.
                "is_double_task" to if (today() in u.signDays && u.claimed["sign_double"] != today()) 1 else 0,
                "user" to mapOf("score" to u.score, "red_packet" to u.red, "beread_money" to count(u, "read_score"), "beread_red" to 0,
                    "is_one_withdraw" to if (u.withdraws.isEmpty()) 0 else 1), "red_packet_task" to tasks(u), "withdraw_remind" to "",
                "watch_video_ad_conf" to mapOf("title" to "看视频赚更多", "action" to "load_video_ad", "jump_type" to "0"),
                "popup_jump_conf" to mapOf("title" to "分享文章赚更多", "action" to "read_article", "jump_type" to "0"),
                "video_withdraw" to if (u.withdraws.isEmpty() && u.red >= MIN_WITHDRAW) mapOf("score" to yuan(MIN_WITHDRAW), "type" to "wechat",
                    "withdraw_money" to yuan(MIN_WITHDRAW)) else null)
        }
        "task/list" -> login(p).let { u ->
            // The new task center picks three of nine avatars at a time: those of the latest withdrawers, repeated.
            val avatars = if (withdrawers.isEmpty()) emptyList() else List(9) { "${url}user/avatar?uid=${withdrawers[it % withdrawers.size]}" }
            mapOf("cash_balance" to yuan(u.red), "score_balance" to "${u.score}", "withdraw_header_title" to "现金满0.3元可提现",
                "withdraw_header_desc" to "已有${withdrawers.size}位用户提现", "withdraw_detail_avatar_list" to avatars,
                "bubbleList" to tasks(u).filter { it["status"] == 1 },
                // The promotion row is the new center's: the old one's list has no place for an app to install.
                "list" to listOfNotNull(mapOf("title" to "每日任务", "item_type" to 2, "item_data" to tasks(u)), promotion(u).takeIf { taskCenter(u) == 1 }))
        }
        "task/reward" -> login(p).let { u ->
            val daily = DAILY_REWARDS[p["action"]]
            if (daily != null) { once(u, p["action"]!!, true); grant(u, daily, 0, p["action"]) }
            else when (p["action"]) {
                "sign", "user_sign" -> sign(u)
                "sign_mend" -> mendSign(u, p)
                "box" -> openBox(u)
                else -> p["action"].orEmpty().let { a ->
                    if (a.startsWith("material:")) { once(u, a, false); grant(u, MATERIAL_REWARD, 0, "material") } else taskReward(u, a)
                }
            }
        }
        "task/box" -> login(p).let { u ->
            val wait = (u.boxAt - System.currentTimeMillis()) / 1000
            mapOf("status" to if (wait > 0) 2 else 1, "countdown" to wait.coerceAtLeast(0), "score" to BOX_SCORE, "reward_action" to "box")
        }
        "task/coin_double" -> login(p).let { u -> once(u, "coin_double", true); emptyMap<String, Any?>() }
        "task/next_video" -> login(p).let { u ->
            if (today() !in u.signDays) refuse(200204, "请先签到")
            proof(p)
            once(u, "next_video", true)
            grant(u, SIGN_SCORES[signIndex(u)], 0, "next_video")
        }
        "task/dialog_reward", "reward/surprise" -> login(p).let { u ->
            proof(p)
            if (p["reward_action"] == "sign_double") {
                // Today's check-in paid again.
                if (today() !in u.signDays) refuse(200204, "请先签到")
                once(u, "sign_double", true)
                grant(u, SIGN_SCORES[signIndex(u)], 0, "sign_double")
            } else {
                if (inc(u, "video_reward") > 20) refuse(200207, "今日视频奖励已达上限")
                grant(u, VIDEO_REWARD, 0, p["reward_action"] ?: p["action"])
            }
        }
        "task/common_reward" -> login(p).let { u ->
            when (p["action"]) {
                "egg_reward" -> grant(u, 200, 0, "egg_reward") + mapOf("hide_golden_egg" to if (count(u, "egg") >= MAX_EGGS) 1 else 0,
                    "next_reward_duration" to 30, "next_reward_max_progress" to 5)
                "rotate_double" -> grant(u, 60, 0, "rotate_double") + circle(u)
                // A followed ad promotion: once a day for each promoted app.
                "media_click_reward" -> runCatching { gson.fromJson(p["params"], JsonObject::class.java)["package_name"].asString }.getOrNull()
                    .orEmpty().ifEmpty { refuse(200010, "缺少应用") }.let { once(u, "media_click:$it", true); grant(u, MEDIA_CLICK_REWARD, 0, "media_click") }
                else -> refuse(200208, "奖励不存在")
            }
        }
        "task/config" -> login(p).let { u ->
            val seconds = count(u, "use_time:${p["task_id"]}")
            mapOf("taskCheckInterval" to USE_TIME_STEP, "claimedRewardScore" to seconds / USE_TIME_STEP * 10,
                "list" to (1..3).map { mapOf("status" to if (seconds >= it * USE_TIME_STEP) 1 else 0) })
        }
        "task/use_time" -> login(p).let { u ->
            val key = "use_time:${p["task_id"]}"
            val before = count(u, key)
            val after = inc(u, key, p["duration"]?.toIntOrNull()?.coerceIn(0, 600) ?: refuse(200010, "缺少时长"))
            inc(u, "read_time", after - before)
            bonus(grant(u, (after / USE_TIME_STEP - before / USE_TIME_STEP) * 10, 0, "use_time"), u)
        }
        "task/material" -> p["packages"].orEmpty().let { gson.fromJson(it.ifEmpty { "[]" }, Array<String>::class.java) }
            .firstOrNull { "material:${p["type"]}:$it" !in login(p).claimed }?.let { pkg ->
                mapOf("action" to if (p["type"] == "0") "install_yuanbao_task" else "start_yuanbao_task", "param" to "package_name=$pkg",
                    "reward_action" to "material:${p["type"]}:$pkg", "title" to "体验应用领金币", "score" to "300", "trial_time" to 30, "status" to 0,
                    "desc" to if (p["type"] == "0") "安装应用即得${MATERIAL_REWARD}金币" else "打开应用试玩30秒，得${MATERIAL_REWARD}金币")
            }
        "reward/rotate", "reward/rotate_manual" -> login(p).let { u ->
            if (count(u, "rotate") >= MAX_ROTATES) refuse(50003, "今日转圈奖励已领完，明天再来吧")
            if (path == "reward/rotate") grant(u, 30, 0, "rotate").also { inc(u, "rotate") } + circle(u)
            else mapOf("action" to "rotate_double", "red" to "0", "random_red" to "0", "bottom_red" to "0", "random_score" to 5,
                "last_circle" to if (count(u, "rotate") + 1 >= MAX_ROTATES) "1" else "0")
        }
        "reward/egg" -> login(p).let { u ->
            if (inc(u, "egg") > MAX_EGGS) refuse(50006, "今日金蛋已领完，明天再来吧")
            mapOf("action" to "egg_reward", "score" to "200", "score_label" to "至少", "dialogType" to "egg")
        }
        "reward/new_user_bonus", "reward/bonus" -> login(p).let { u ->
            val done = count(u, "bonus") >= MAX_BONUS
            if (path == "reward/new_user_bonus" || p["init"] == "0") {
                if (done) refuse(200209, "今日奖励已领完")
                inc(u, "bonus")
                bonus(grant(u, 0, 500, "bonus"), u)
            } else bonus(mapOf("score" to "0", "red" to "0"), u)
        }
        "reward/icon_bonus" -> login(p).let { u ->
            if (p["init"] != "1") {
                if (count(u, "icon_bonus") >= MAX_ICON_BONUS) refuse(200209, "今日奖励已领完")
                inc(u, "icon_bonus")
                grant(u, 0, 1000, "icon_bonus")
            }
            val left = MAX_ICON_BONUS - count(u, "icon_bonus")
            mapOf("left_num" to if (left > 0) "$left" else "", "red" to yuan(1000), "next_red" to if (left > 0) yuan(1000) else "",
                "total_red" to yuan(u.red), "total_score" to "${u.score}", "max" to if (left > 0) "0" else "1", "total_mini_account" to "0")
        }
        "reward/little_video" -> login(p).let { u ->
            val id = p["id"].orEmpty().ifEmpty { refuse(200010, "缺少视频") }
            val first = "little_video:$id" !in u.claimed
            if (first) { u.claimed["little_video:$id"] = today(); inc(u, "little_video") }
            val n = count(u, "little_video")
            if (first) grant(u, 10, 0, "little_video")
            mapOf("read_score" to if (first) "10" else "0", "score_show" to "1", "reward_timer_num" to 30, "times_title" to "看视频领金币",
                "complete" to if (first) 1 else 0, "max_littlevideo" to if (n >= MAX_LITTLE_VIDEOS) 1 else 0,
                "has_timer_reward" to if (n > 0 && n % 5 == 0) 1 else 0, "timer_num" to n % 5, "timer_total" to 5,
                "user_score_title" to "我的金币", "user_score_str" to "${u.score}", "user_score_unit" to "金币")
        }
        "reward/reclaim_new_user" -> login(p).let { u ->
            once(u, "reclaim_new_user", false)
            grant(u, 0, NEW_USER_RED, "reclaim_new_user") + ("withdraw_score" to yuan(NEW_USER_RED))
        }
        "drama/unlock_reward" -> mapOf("score" to "$UNLOCK_SCORE", "dialogType" to "drama_unlock")
        "drama/unlock" -> login(p).let { u ->
            proof(p)
            if (!u.unlocked.add("${p["id"]}:${p["index"]}")) refuse(200501, "该剧集已解锁")
            grant(u, UNLOCK_SCORE, 0, "drama_unlock")
        }
        "browse/wq_dialog", "browse/xh_dialog" -> mapOf("is_dialog" to if (session(p)?.claimed?.get(path) == today()) 0 else 1,
            "jump_params_ad" to null)
        "market/tasks" -> login(p).let { u ->
            mapOf("user" to mapOf("score" to u.score), "task_timeout" to 900, "task_interval" to 150, "list" to market.map { t ->
                t + mapOf("taskCompleteStatus" to marketStatus(u, t["taskId"]), "appDownloadUrl" to t["appDownloadUrl"]?.let { "$url$it" },
                    "taskBrowseLandingPage" to t["taskBrowseLandingPage"]?.let { "$url$it" })
            })
        }
        "market/submit" -> login(p).let { u -> marketTask(p); u.claimed.putIfAbsent("market_done:${p["task_id"]}", 0); mapOf("task_id" to p["task_id"]) }
        "market/award" -> login(p).let { u ->
            val task = marketTask(p)
            if (marketStatus(u, p["task_id"]) == 0) refuse(200802, "请先完成试玩")
            once(u, "market_paid:${p["task_id"]}", false)
            u.score += (task["taskTrialAwardAmount"] as Double).toInt()
            mapOf("score" to u.score)
        }
        "wallet/exchange" -> login(p).let { u ->
            val coins = if (u.score < MIN_EXCHANGE) 0 else u.score
            u.score -= coins; u.red += coins; u.earnedRed += coins
            mapOf("status" to if (coins == 0) 1 else 0, "diff_score" to if (coins == 0) MIN_EXCHANGE - u.score else coins,
                "money" to coins / 10000.0, "score" to "${u.score}", "red" to yuan(u.red), "middle_img" to "",
                "button" to "看视频再领<font color='#FFF08D'>${VIDEO_REWARD}金币</font>",
                "video_ad" to mapOf("reward_action" to "exchange_video", "send_reward_action" to "exchange_video",
                    "media_with_scene_config" to mapOf("sceneId" to "exchange", "mixedPositionId" to "exchange_video")))
        }
        // The withdraw page's amounts, each saying whether it may be taken: the newcomer's 0.3 yuan (type 1) once, then whole yuan as the cash allows.
        "wallet/withdraw_info" -> login(p).let { u ->
            mapOf("money" to yuan(u.red), "wechat" to mapOf("isModify" to (u.wx == null)), "items" to listOf(MIN_WITHDRAW, 10000, 50000, 200000).map {
                mapOf("money" to yuan(it), "type" to if (it == MIN_WITHDRAW) 1 else 0, "leftTopLabel" to if (it == MIN_WITHDRAW) "新人专享" else "",
                    "msg" to if (it == MIN_WITHDRAW && u.withdraws.isNotEmpty()) "已提现" else if (it > u.red) "余额不足" else "可提现")
            })
        }
        "wallet/withdraw" -> login(p).let { u ->
            val amount = ((p["score"]?.toDoubleOrNull() ?: refuse(200010, "缺少提现金额")) * 10000).toInt()
            if (amount < MIN_WITHDRAW) refuse(200704, "满0.3元可提现")
            if (amount == MIN_WITHDRAW && u.withdraws.isNotEmpty()) refuse(200705, "新人专享仅可提现一次")
            if (p["pay_type"] == "2" && u.wx == null) refuse(200701, "请先绑定微信")
            if (amount > u.red) refuse(200702, "余额不足")
            u.red -= amount
            val order = mutableMapOf<String, Any>("order_id" to "W${u.uid}${u.withdraws.size + 1}", "title" to "提现到微信",
                "money" to yuan(amount), "status" to "审核中", "add_time" to today().let(LocalDate::ofEpochDay).toString())
            u.withdraws.add(0, order)
            withdrawers.remove(u.uid)
            withdrawers.add(0, u.uid)
            mapOf("order_id" to order["order_id"], "money" to order["money"], "firstStatus" to (u.withdraws.size == 1),
                "dialogPrompt" to mapOf("title" to "提现申请已提交", "content" to "审核通过后到账微信", "param" to ""))
        }
        "wallet/video_withdraw" -> login(p).let { u ->
            proof(p)
            val ratio = minOf(100, inc(u, "video_withdraw") * 100 / 3)
            mapOf("ratio" to ratio, "is_withdraw" to (ratio >= 100))
        }
        "wallet/accelerate" -> login(p).let { u ->
            proof(p)
            (u.withdraws.firstOrNull { it["order_id"] == p["order_id"] } ?: refuse(200703, "提现记录不存在")).also { it["status"] = "加速审核中" }
        }
        "wallet/withdraw_task_reward" -> login(p).let { u -> proof(p); once(u, "withdraw_task", true); grant(u, 0, 1000, "withdraw_task") }
        "wallet/records" -> login(p).let { u ->
            val page = p["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            mapOf("rule" to "现金满0.3元可提现到微信，每天最多提现一次", "money" to yuan(u.red), "mini_money" to "0.00", "total_money" to yuan(u.earnedRed),
                "total_withdraw" to yuan(u.withdraws.sumOf { ((it["money"] as String).toDouble() * 10000).toInt() }),
                "list" to u.withdraws.drop((page - 1) * PAGE).take(PAGE))
        }
        else -> refuse(404, "接口不存在")
    }

    private fun loginByMobile(p: Map<String, String>): Map<String, Any?> {
        val mobile = mobile(p)
        val guestToken = guestToken(p)
        var user = users.values.firstOrNull { it.mobile == mobile }
        if (!p["code"].isNullOrEmpty()) {
            checkCode(mobile, p["code"])
            user = user ?: (guest(p) ?: newUser()).also { it.mobile = mobile }
            p["password"]?.takeIf { it.isNotEmpty() }?.let { user.password = it }
        } else {
            if (user == null) refuse(200362, "手机号未注册")
            if (user.password == null) refuse(200600, "该账号未设置密码")
            if (user.password != p["password"]) refuse(200364, "密码不正确")
        }
        return newSession(user, guestToken)
    }

    private fun sendCode(p: Map<String, String>): Map<String, String> {
        val mobile = mobile(p)
        val user = session(p)
        if (user != null && users.values.any { it !== user && it.mobile == mobile }) refuse(200303, "该手机号已绑定其他账号")
        if ((codes[mobile]?.second ?: 0L) > System.currentTimeMillis() - 60_000) refuse(202204, "验证码发送太频繁，请一分钟后再试")
        val code = "%04d".format((0..9999).random())
        codes[mobile] = code to System.currentTimeMillis()
        println("BackendServer: verification code $code to $mobile")
        return if (p["quick"] == "1") mapOf("code" to code) else emptyMap()
    }

    private fun checkCode(mobile: String, code: String?) {
        if (code.isNullOrEmpty() || codes[mobile]?.first != code) refuse(200302, "验证码错误")
        codes.remove(mobile)
    }

    private fun mobile(p: Map<String, String>) =
        p["mobile"]?.takeIf { it.matches(Regex("1\\d{10}")) } ?: refuse(200363, "请输入正确的手机号")

    /**
     * The app config: a signed-in user's register time, and the read circle for the day of registering. The reward
     * floats follow the user: the new-user circle until today's bonus is all paid, then the golden egg while eggs are left.
     */
    private fun appConfig(u: User?) = mapOf("user_id" to u?.uid, "is_register" to if (u?.registered == today()) 1 else 0,
        "register_time" to (u?.registered ?: today()) * 86400, "golden_egg_circle" to if (u != null && count(u, "egg") < MAX_EGGS) 1 else 0,
        "read_red" to mapOf("read_circle_red" to if (u?.registered == today()) 1 else 0), "reward_switch" to if (u != null && count(u, "bonus") >= MAX_BONUS) 0 else 1,
        "isShowDramaTab" to true, "feed_cache_time" to 30, "normal_version" to 1,
        "share_config" to mapOf("share_pyq_times" to 3, "share_pyq_interval" to 60, "share_url" to "${url}share/", "share_pyq_url" to ""),
        "system_config" to mapOf("clear_cache_switch" to 0)) +
        // The drama and short-video switches: free and per-unlock episodes, the Douyin feed, the golden egg's auto-open, the new-user circle's ms.
        mapOf("free_drama_size" to 3, "once_unlock_size" to 1, "isCanUseDouYinSdk" to true, "douyin_ad_use_custom" to 1,
            "short_video_unlogin_tip" to "登录后金币和现金<font color='#FA5151'>永久保存</font>", "small_video_auto_click_min_ecpm" to 50,
            "small_video_auto_click_time_interval" to 60, "new_user_circle_time" to 30000,
            "new_user_red_popup" to u?.let { yuan(NEW_USER_RED) })

    private fun newUser() = User("${10001 + users.size}").also { users[it.uid] = it }

    private fun newSession(u: User, guestToken: String? = null): Map<String, Any?> {
        guestToken?.let { loggedIn[it] = u }
        u.token = UUID.randomUUID().toString()
        return userJson(u)
    }

    private fun userJson(u: User) = mapOf("userId" to u.uid, "token" to u.token, "nickname" to "用户${u.uid}", "avatar" to "",
        "mobile" to u.mobile, "score" to "${u.score}", "red_packet" to u.red, "register_days" to (today() - u.registered).toInt(),
        "sign_status" to if (today() in u.signDays) 1 else 0, "wx_status" to if (u.wx != null) 1 else 0,
        "phone_status" to if (u.mobile != null) 1 else 0, "new_red_packet_system" to taskCenter(u), "red_packet_new_user" to if ("reclaim_new_user" in u.claimed) 0 else 1,
        "income_url" to "${url}wallet/income?uid=${u.uid}&token=${u.token}")

    /** The task center a user gets (1 the new, 0 the old): the data file's by WeChat code or phone number, else its default. */
    private fun taskCenter(u: User?) = data.getAsJsonObject("newRedPacketSystem").let { d ->
        listOfNotNull(u?.wx, u?.mobile).firstNotNullOfOrNull { d.getAsJsonObject("users")[it] }?.asInt ?: d["default"].asInt
    }

    /** The signed-in user, checked against the session token; null when the request has none. */
    private fun session(p: Map<String, String>): User? {
        p["token"]?.let(loggedIn::get)?.let { return it }
        val user = users[p["uid"].orEmpty()] ?: return null
        if (user.token != p["token"]) refuse(199998, "您的账号已在其他设备登录，请重新登录")
        return user
    }

    private fun login(p: Map<String, String>) = session(p) ?: refuse(200001, "请先登录")

    /** The session of a guest that the request carries, answered as its user's once it logs in. */
    private fun guestToken(p: Map<String, String>) =
        p["token"]?.takeIf { t -> users[p["uid"].orEmpty()]?.let { it.token == t && it.mobile == null && it.wx == null } == true }

    /** The guest whose session the request carries: a login makes it the user, with what it earned. */
    private fun guest(p: Map<String, String>) = session(p)?.takeIf { it.mobile == null && it.wx == null }

    /** A task of the integral wall: 0 open, 1 tried, 2 paid. */
    private fun marketStatus(u: User, id: Any?) = if ("market_paid:$id" in u.claimed) 2 else if ("market_done:$id" in u.claimed) 1 else 0

    private fun marketTask(p: Map<String, String>) = market.firstOrNull { it["taskId"] == p["task_id"] } ?: refuse(200801, "任务不存在")

    /** A reply as [viewer] sees it: whether they praised it, and whether it is theirs to delete (oper 1). */
    private fun reply(r: Map<String, Any?>, viewer: User?) = r + mapOf("support_count" to (praises[r["id"]]?.size ?: 0),
        "isSupport" to (viewer != null && viewer.uid in praises[r["id"]].orEmpty()), "oper" to if (viewer?.uid == r["uid"]) 1 else 0)

    /** The hot words, the most searched first. */
    private fun hotWords() = data.getAsJsonArray("hot").map { it.asString }.sortedByDescending { searches[it] ?: 0 }

    /** A request that is paid for by watching an ad must carry the ad's extra. */
    private fun proof(p: Map<String, String>) {
        if (p["extra"].isNullOrEmpty() || p["extra"] == "null") refuse(200206, "请先观看完整视频")
    }

    /** Opens the treasure box when it is ready, and starts its wait for the next time. */
    private fun openBox(u: User): Map<String, Any?> {
        if (u.boxAt > System.currentTimeMillis()) refuse(200203, "宝箱还未开启")
        u.boxAt = System.currentTimeMillis() + BOX_WAIT
        return grant(u, BOX_SCORE, 0, "box")
    }

    private fun once(u: User, action: String, daily: Boolean) {
        val day = if (daily) today() else 0L
        if (u.claimed[action] == day) refuse(200203, "奖励已领取")
        u.claimed[action] = day
    }

    private fun count(u: User, key: String) = u.counts["${today()}:$key"] ?: 0

    private fun inc(u: User, key: String, by: Int = 1) = (count(u, key) + by).also { u.counts["${today()}:$key"] = it }

    private fun grant(u: User, score: Int, red: Int, type: String?): Map<String, Any?> {
        u.score += score
        u.red += red
        u.earnedRed += red
        return mapOf("score" to "$score", "red_packet" to "$red", "red" to yuan(red), "total_score" to u.score, "total_red" to u.red,
            "dialogType" to type, "score_show" to "1", "user_score_title" to "我的金币", "user_score_str" to "${u.score}", "user_score_unit" to "金币")
    }

    private fun bonus(reward: Map<String, Any?>, u: User) = reward + mapOf("total_red" to yuan(u.red), "total_score" to "${u.score}",
        "max" to if (count(u, "bonus") >= MAX_BONUS) "1" else "0", "max_notice" to "今日奖励已领完，明天再来",
        "next_progress" to "${count(u, "bonus")}/$MAX_BONUS", "next_score" to yuan(500), "show_login" to "0")

    private fun circle(u: User) = mapOf("circle" to "今日已领${count(u, "rotate")}/${MAX_ROTATES}圈", "next_circle_time" to 30,
        "red_packet_str" to "0")

    // Check-in: a streak of days, each paying more than the one before, over a cycle of seven.
    private fun streak(u: User): Int {
        var day = if (today() in u.signDays) today() else today() - 1
        var n = 0
        while (day in u.signDays) { n++; day-- }
        return n
    }

    /** Today's place in the seven-day cycle. */
    private fun signIndex(u: User) = (if (today() in u.signDays) streak(u) - 1 else streak(u)) % 7

    private fun sign(u: User): Map<String, Any?> {
        if (today() in u.signDays) refuse(200201, "今天已经签到过了，明天再来吧")
        val index = signIndex(u)
        u.signDays += today()
        return grant(u, SIGN_SCORES[index], 0, "sign")
    }

    /** Day [i] of the cycle: status 2 signed, 1 today and open, 0 to come. */
    private fun signDay(u: User, i: Int): Map<String, Any?> {
        val index = signIndex(u)
        val date = LocalDate.ofEpochDay(today() + i - index)
        val signed = i < index || (i == index && today() in u.signDays)
        return mapOf("day" to i + 1, "dates" to "${date.monthValue}.${date.dayOfMonth}", "is_today" to if (i == index) "1" else "0",
            "score" to "${SIGN_SCORES[i]}", "show_reward" to "+${SIGN_SCORES[i]}", "title" to "第${i + 1}天", "send_reward" to "",
            "icon" to "", "tip" to if (i == 6) "最高${SIGN_SCORES[6]}" else "", "show_style" to 0,
            "status" to if (signed) 2 else if (i == index) 1 else 0, "is_max" to if (i == 6) 1 else 0)
    }

    private fun signList(u: User): Map<String, Any?> {
        val signed = today() in u.signDays
        val button = when {
            !signed -> mapOf("title" to "立即签到领${SIGN_SCORES[signIndex(u)]}金币", "reward_action" to "sign")
            u.claimed["next_video"] != today() -> mapOf("title" to "看视频再领${SIGN_SCORES[signIndex(u)]}金币", "reward_action" to "next_video",
                "youthMediaConfig" to mapOf("media_scene_id" to "sign", "media_mixed_position_id" to "sign_video"))
            else -> mapOf("title" to "去提现", "action" to "open_withdraw_page")
        }
        return mapOf("every_sign_day" to SIGN_SCORES[signIndex(u)], "isBroken" to if (streak(u) == 0 && u.signDays.isNotEmpty()) 1 else 0,
            "is_sign" to if (signed) 1 else 0, "sign_day" to streak(u), "max_reward" to "${SIGN_SCORES.sum()}",
            "list" to (0..6).map { signDay(u, it) }, "reward_action" to "sign", "title" to "连续签到7天最高领${SIGN_SCORES.sum()}金币",
            "sub_title" to "已连续签到${streak(u)}天", "button_sign" to button,
            "button_break" to if (canMend(u)) mapOf("title" to "看视频补签昨天", "reward_action" to "sign_mend",
                "youthMediaConfig" to mapOf("media_scene_id" to "sign", "media_mixed_position_id" to "sign_video")) else null)
    }

    // Tasks: each one's progress is counted from what the user did today (or ever, for bindings); a visit is done by its claim.
    private fun tasks(u: User) = TASKS.mapIndexed { id, task ->
        val (action, title, total, score) = task
        val done = when (action) {
            "read_article" -> count(u, "read_time") / 60
            "watch_video" -> count(u, "task/video_reward")
            "share_article" -> count(u, "task/share")
            "bind_phone" -> if (u.mobile != null) 1 else 0
            "bind_wx" -> if (u.wx != null) 1 else 0
            else -> if (u.claimed[action] == today()) 1 else 0
        }.coerceAtMost(total)
        val claimed = u.claimed[action].let { it != null && (it == 0L || it == today()) }
        mapOf("id" to id, "action" to task.nav, "param" to navParam(task), "reward_action" to action, "send_reward_action" to action, "title" to title,
            "desc" to "完成得${score}金币（$done/$total）", "youthMediaConfig" to if (task.nav == "load_video_ad") mapOf("media_scene_id" to "task_center",
                "media_mixed_position_id" to mediaConfig["taskCenterRewardPositionId"].asString) else null,
            "score" to "+$score", "title_num" to "$done", "title_total" to "$total", "is_show" to 1, "is_login" to if (task.stay > 0) "0" else "1",
            "status" to if (claimed) 2 else if (done >= total) 1 else 0, "but" to if (claimed) "已完成" else if (done >= total) "领取" else "去完成")
    }

    /** A task's nav param: the article to share, or the stay on a page after which the app claims the visit. */
    private fun navParam(task: Task) = when {
        task.nav == "to_share_wx" -> articles.first().let { a ->
            gson.toJson(mapOf("id" to a["id"].asString, "title" to a["title"].asString, "description" to a["description"].asString,
                "url" to "${url}article/detail?id=${a["id"].asString}", "from" to 41))
        }
        task.stay > 0 -> gson.toJson(mapOf("timerComTask" to mapOf("reward_action" to task.reward, "time" to task.stay)))
        else -> null
    }

    /** Yesterday's check-in, made up after an ad, while the day before it still counts. */
    private fun mendSign(u: User, p: Map<String, String>): Map<String, Any?> {
        if (!canMend(u)) refuse(200205, "没有可以补签的日期")
        proof(p)
        u.signDays += today() - 1
        return grant(u, SIGN_SCORES[(streak(u) - if (today() in u.signDays) 2 else 1).mod(7)], 0, "sign_mend")
    }

    /** A day was missed yesterday after the user had checked in before. */
    private fun canMend(u: User) = today() - 1 !in u.signDays && u.signDays.any { it < today() - 1 }

    /** An ad promotion row of the new task center: the app to install, and the ad event to report. */
    private fun promotion(u: User): Map<String, Any?> {
        val done = u.claimed["media_click:$PROMOTED_APP"] == today()
        return mapOf("title" to "安装体验应用", "desc" to "安装后得${MEDIA_CLICK_REWARD}金币", "item_type" to 6, "status" to if (done) 2 else 0,
            "but" to if (done) "已完成" else "去安装", "param" to gson.toJson(mapOf("package_name" to PROMOTED_APP, "app_name" to "体验应用",
                "event_id" to "1", "event_token" to "promotion:${u.uid}")))
    }

    /** A plain rectangle of one colour: a user's avatar is a square of their own colour. */
    private fun picture(rgb: Int, width: Int, height: Int): ByteArray {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val g = image.createGraphics()
        g.color = java.awt.Color(rgb)
        g.fillRect(0, 0, width, height)
        g.dispose()
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun taskReward(u: User, action: String): Map<String, Any?> {
        val task = tasks(u).firstOrNull { it["reward_action"] == action } ?: refuse(200208, "奖励不存在")
        if (task["status"] == 0 && TASKS.none { it.reward == action && it.stay > 0 }) refuse(200202, "任务还没有完成")
        once(u, action, !action.startsWith("bind_"))
        return grant(u, (task["score"] as String).drop(1).toInt(), 0, action)
    }

    private fun page(list: List<JsonObject>, p: Map<String, String>): List<JsonObject> {
        val page = p["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
        return list.drop((page - 1) * PAGE).take(PAGE).map { a ->
            a.deepCopy().apply {
                remove("content"); addProperty("url", "${url}article/detail?id=${a["id"].asString}")
                // A three-image cell gets its three pictures, a topic card its cover.
                when (a["item_type"]?.asInt) {
                    2 -> add("extra", gson.toJsonTree((1..3).map { i -> "${url}image?name=${a["id"].asString}-$i" }))
                    4 -> addProperty("thumbUrl", "${url}image?name=${a["id"].asString}")
                }
            }
        }
    }

    private fun yuan(red: Int) = String.format(Locale.ROOT, "%.2f", red / 10000.0)

    private fun refuse(code: Int, message: String): Nothing = throw Refusal(code, message)

    private companion object {
        const val LATEST_VERSION = "30"
        const val PAGE = 10
        // The reading float's three checks of this many seconds make the read task's minute.
        const val USE_TIME_STEP = 20
        const val MAX_ROTATES = 20
        const val MAX_EGGS = 5
        const val MAX_BONUS = 10
        const val MAX_ICON_BONUS = 3
        const val MAX_LITTLE_VIDEOS = 100
        const val UNLOCK_SCORE = 50
        const val VIDEO_REWARD = 100
        const val MATERIAL_REWARD = 300
        const val MEDIA_CLICK_REWARD = 200
        const val PROMOTED_APP = "cn.callerio.partner"
        const val MIN_EXCHANGE = 100
        const val MIN_WITHDRAW = 3000
        const val NEW_USER_RED = 3000
        const val BOX_SCORE = 50
        const val BOX_WAIT = 10 * 60 * 1000L
        val SIGN_SCORES = intArrayOf(100, 200, 300, 400, 500, 600, 1000)
        val TASKS = listOf(
            Task("read_article", "阅读文章1分钟", 1, 100),
            Task("watch_video", "观看3个激励视频", 3, 300, "load_video_ad"),
            Task("share_article", "分享1篇文章", 1, 200, "to_share_wx"),
            Task("bind_phone", "绑定手机号", 1, 500, "to_bind_phone"),
            // WeChat is bound by logging in with it; the account page (settings) shows the binding.
            Task("bind_wx", "绑定微信", 1, 500, "user_setting"),
            Task("search", "搜索感兴趣的文章", 1, 50, "search_page", 10),
            Task("sentence", "看每日一句", 1, 50, "gold_text_page", 10),
            Task("integral_wall", "逛逛试玩应用", 1, 50, "start_youth_integral_wall", 10),
            Task("wq_read", "阅读赚金币", 1, 50, "openWQReadTask", 10),
            Task("xh_read", "看资讯赚金币", 1, 50, "openXHReadTask", 10),
            Task("browse_scene", "浏览赚金币", 1, 50, "open_mob_browse_scene", 10)
        )

        /** Rewards that a dialog claims once a day: drinking water, the dinner red packet, the lottery. */
        val DAILY_REWARDS = mapOf("drink_water" to 50, "dinner_reward" to 100, "lottery_reward" to 200)

        var clock: () -> LocalDate = LocalDate::now

        fun today() = clock().toEpochDay()
    }

    /** A task: its reward action, title, times to do and coins; the app's nav action that opens it, and the seconds to stay on that page (0 for none). */
    private data class Task(val reward: String, val title: String, val total: Int, val score: Int, val nav: String = reward, val stay: Int = 0)
}
