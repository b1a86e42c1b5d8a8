#!/usr/bin/env python3
"""Stand-in for the content servers the app's code fetches from over HTTPS.

One process answers every host the code names (the JVM reaches it through the
hosts file next to this script and the trust store in tls/):

  content.example         /api/grid.php, /api/journal.php, /articles/feed.json
  plans.example           /walking-running-jogging-cycling/get-plans-combined-api.php
  streak-backend.example  /app/log-a-streak, /app/get-streak
  widget-api.example      /app/current-streak-widget
  reader.example          /RIA/play/readingRoomNew.html (article reader page)
  streakhost.example      /firestorm/streak/streak-view/ (streak page)
  backup.example          /walking-app-backup-system/api/backup.php (POST),
                          /walking-app-backup-system/api/get_backup.php (GET)
  any of the above        /images/<name>.png

Answers are built from the files in data/. Streaks and backups are kept in
memory for as long as the process runs. Python 3 standard library only.
"""

import argparse
import datetime
import html
import json
import os
import ssl
import struct
import sys
import threading
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, quote, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
DATA_DIR = os.path.join(HERE, "data")
MAX_BODY = 5 * 1024 * 1024


def load(name):
    with open(os.path.join(DATA_DIR, name), encoding="utf-8") as f:
        return json.load(f)


GRID = load("grid.json")["accounts"]
JOURNAL = load("journal.json")["homeImages"]
PLANS = load("plans.json")["categories"]
ARTICLES = load("articles.json")["articles"]
IMAGES = load("images.json")["images"]
STREAK = load("streak.json")


class Reply:
    def __init__(self, status, body, content_type):
        self.status = status
        self.body = body if isinstance(body, bytes) else body.encode("utf-8")
        self.content_type = content_type


def json_reply(obj, status=200):
    return Reply(status, json.dumps(obj, ensure_ascii=False), "application/json; charset=utf-8")


def error(status, message):
    return json_reply({"status": "error", "message": message}, status)


def html_reply(text, status=200):
    return Reply(status, text, "text/html; charset=utf-8")


def image_url(host, name):
    return "https://%s/images/%s.png" % (host, name)


def parse_day(value):
    try:
        return datetime.date.fromisoformat(value)
    except (TypeError, ValueError):
        return None


# ---------------------------------------------------------------- images

_png_cache = {}


def solid_png(colour, size=96):
    """A plain PNG of one colour ("#rrggbb")."""
    if colour in _png_cache:
        return _png_cache[colour]
    rgb = bytes.fromhex(colour.lstrip("#"))
    raw = (b"\x00" + rgb * size) * size

    def chunk(kind, data):
        return (struct.pack(">I", len(data)) + kind + data
                + struct.pack(">I", zlib.crc32(kind + data) & 0xFFFFFFFF))

    png = (b"\x89PNG\r\n\x1a\n"
           + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 2, 0, 0, 0))
           + chunk(b"IDAT", zlib.compress(raw, 9))
           + chunk(b"IEND", b""))
    _png_cache[colour] = png
    return png


def serve_image(path):
    name = path[len("/images/"):]
    if not name.endswith(".png") or name[:-4] not in IMAGES:
        return error(404, "Image not found")
    return Reply(200, solid_png(IMAGES[name[:-4]]), "image/png")


# ---------------------------------------------------------- content.example

def grid(q, host):
    account = GRID.get(q.get("account", ""))
    if account is None:
        return error(404, "Unknown account")
    if q.get("type") != "isLang":
        return error(400, "Unknown type")
    return json_reply(account)


def journal(q, host):
    return json_reply({"homeImages": {k: image_url(host, v) for k, v in JOURNAL.items()}})


def article_feed(q, host):
    try:
        page = max(1, int(q.get("page") or 1))
        num = min(100, max(1, int(q.get("num") or 60)))
    except ValueError:
        return error(400, "page and num must be numbers")
    start = (page - 1) * num
    return json_reply([
        {"id": a["id"], "Title": a["title"], "Author": a["author"],
         "img": [image_url(host, a["image"])], "decsription": [a["summary"]]}
        for a in ARTICLES[start:start + num]])


# ------------------------------------------------------------ plans.example

def build_plan(host, category, plan):
    prefix = category["appid"].split(".")[0]
    days = []
    for week in range(1, plan["weeks"] + 1):
        for template in plan["week"]:
            n = len(days) + 1
            day_id = "%s-day%d" % (plan["id"], n)
            days.append({
                "_id": day_id,
                "__v": 0,
                "title": template["title"],
                "image": image_url(host, "%s-%d" % (prefix, template["image"])),
                "isHero": False,
                "loop": template.get("loop", 1),
                "exercises": [{
                    "_id": "%s-%d" % (day_id, k + 1),
                    "desc": e.get("desc", ""),
                    "duration": e["duration"] + (week - 1) * e.get("addPerWeek", 0),
                    "loop": e.get("loop", 1),
                    "title": e["title"],
                    "video": "",
                } for k, e in enumerate(template["exercises"])],
            })
    return {"_id": plan["id"], "name": plan["name"], "appid": category["appid"],
            "noOfDays": len(days), "imageUrl": image_url(host, "%s-%d" % (prefix, plan["image"])),
            "days": days}


def plans_api(q, host):
    kind = q.get("type", "")
    if kind == "home":
        found = [build_plan(host, c, p) for c in PLANS for p in c["plans"]]
    elif kind == "category":
        appid = q.get("appid", "")
        if not appid:
            return error(400, "appid is required")
        found = [build_plan(host, c, p) for c in PLANS if c["appid"] == appid for p in c["plans"]]
        if not found:
            return error(404, "Unknown appid")
    elif kind == "plan":
        found = [build_plan(host, c, p) for c in PLANS for p in c["plans"] if p["id"] == q.get("id")]
        if not found:
            return error(404, "Plan not found")
    else:
        return error(400, "Unknown type")
    # Plans are kept in English only; any lang gets them.
    return json_reply({"plans": {"all": found}})


# ------------------------------------------------------------------ streaks

class StreakStore:
    """Each user's logged goal days, keyed by (appname, userId)."""

    def __init__(self):
        self.lock = threading.Lock()
        self.users = {}

    def log(self, app, user, name, day):
        with self.lock:
            entry = self.users.setdefault((app, user), {"name": "", "dates": set()})
            if name:
                entry["name"] = name
            entry["dates"].add(day)
            return set(entry["dates"])

    def get(self, app, user):
        with self.lock:
            entry = self.users.get((app, user))
            if entry is None:
                return "", set()
            return entry["name"], set(entry["dates"])


STREAKS = StreakStore()
ONE_DAY = datetime.timedelta(days=1)


def run_ending(dates, day):
    n = 0
    while day in dates:
        n += 1
        day -= ONE_DAY
    return n


def milestone_for(count, host):
    """The milestone reached when the current streak is count, or None."""
    for m in STREAK["milestones"]:
        if m["streakCount"] == count:
            return {"name": m["name"], "description": m["description"],
                    "streakCount": count, "imageColoredUrl": image_url(host, m["image"])}
    last = STREAK["milestones"][-1]["streakCount"]
    extra = STREAK["afterLast"]
    if count > last and (count - last) % extra["every"] == 0:
        return {"name": extra["name"].replace("{n}", str(count)),
                "description": extra["description"].replace("{n}", str(count)),
                "streakCount": count, "imageColoredUrl": image_url(host, extra["image"])}
    return None


def next_milestone(current):
    for m in STREAK["milestones"]:
        if m["streakCount"] > current:
            return m["streakCount"]
    last = STREAK["milestones"][-1]["streakCount"]
    every = STREAK["afterLast"]["every"]
    return last + ((current - last) // every + 1) * every


def streak_summary(dates, today):
    """current: the run ending today, or yesterday while today is still open."""
    current = run_ending(dates, today) or run_ending(dates, today - ONE_DAY)
    longest, run, previous = 0, 0, None
    for day in sorted(dates):
        run = run + 1 if previous is not None and day - previous == ONE_DAY else 1
        longest = max(longest, run)
        previous = day
    return {"current_streak": current, "longest_streak": longest,
            "next_milestone_at": next_milestone(current)}


def log_a_streak(q, host):
    user, app, day = q.get("userId", ""), q.get("appname", ""), parse_day(q.get("date"))
    if not user or not app:
        return error(400, "userId and appname are required")
    if day is None:
        return error(400, "date must be yyyy-MM-dd")
    dates = STREAKS.log(app, user, q.get("name", ""), day)
    streak = streak_summary(dates, day)
    reply = {"status": "success", "streak": streak}
    milestone = milestone_for(streak["current_streak"], host)
    if milestone is not None:
        reply["milestone"] = milestone
    return json_reply(reply)


def get_streak(q, host):
    user, app = q.get("userId", ""), q.get("appname", "")
    if not user or not app:
        return error(400, "userId and appname are required")
    day = parse_day(q.get("date")) if q.get("date") else datetime.date.today()
    if day is None:
        return error(400, "date must be yyyy-MM-dd")
    _, dates = STREAKS.get(app, user)
    return json_reply({"status": "success", "streak": streak_summary(dates, day)})


def streak_widget(q, host):
    user, app = q.get("userId", ""), q.get("appname", "")
    if not user or not app:
        return error(400, "userId and appname are required")
    today = datetime.date.today()
    _, dates = STREAKS.get(app, user)
    current = streak_summary(dates, today)["current_streak"]
    texts = STREAK["widget"]
    if current == 0:
        title, image = texts["offTitle"], texts["offImage"]
    else:
        title = texts["doneTodayTitle"] if today in dates else texts["onTitle"]
        title, image = title.replace("{n}", str(current)), texts["onImage"]
    return json_reply({"cookAiData": {"title": title, "imageUrl": image_url(host, image)}})


PAGE_STYLE = """<style>
body{font-family:sans-serif;margin:0;padding:16px;color:#222;background:#faf7ff}
h1{font-size:22px}.big{font-size:64px;font-weight:bold;color:#6a3fc8;text-align:center}
.center{text-align:center}.days span{display:inline-block;width:36px;text-align:center}
a.button{display:block;margin:10px 0;padding:12px;border-radius:8px;background:#6a3fc8;
color:#fff;text-align:center;text-decoration:none}a.light{background:#ddd;color:#222}
li.done{color:#2e7d32}img{max-width:100%}
</style>"""


def bridge(command, payload=None):
    url = "http://appbridge.example/" + command
    if payload is not None:
        url += "/" + quote(json.dumps(payload), safe="")
    return html.escape(url, quote=True)


def streak_page(q, host):
    e = html.escape
    user, app = q.get("userId", ""), q.get("appname", "")
    today = parse_day(q.get("date")) or datetime.date.today()
    premium = q.get("is-premium-active") == "1"
    stored_name, dates = STREAKS.get(app, user) if user else ("", set())
    name = q.get("name") or stored_name
    parts = ['<!DOCTYPE html><html lang="en"><head><meta charset="utf-8">',
             '<meta name="viewport" content="width=device-width, initial-scale=1">',
             "<title>Your streak</title>", PAGE_STYLE, "</head><body>",
             "<h1>Hi %s</h1>" % e(name or "there")]
    if not user:
        parts.append("<p>Sign in to keep your walking streak.</p>")
    else:
        s = streak_summary(dates, today)
        current = s["current_streak"]
        parts.append('<div class="big">%d</div><p class="center">day streak</p>' % current)
        parts.append("<p>Longest streak: %d days</p>" % s["longest_streak"])
        parts.append("<p>Next milestone: %d days (%d to go)</p>"
                     % (s["next_milestone_at"], s["next_milestone_at"] - current))
        parts.append('<p>Last 7 days:</p><div class="days">')
        for back in range(6, -1, -1):
            day = today - back * ONE_DAY
            parts.append("<span>%s<br>%s</span>"
                         % (day.strftime("%a")[:2], "&#10003;" if day in dates else "&middot;"))
        parts.append("</div><h2>Milestones</h2><ul>")
        for m in STREAK["milestones"]:
            done = s["longest_streak"] >= m["streakCount"]
            parts.append('<li class="%s">%d days: %s%s</li>'
                         % ("done" if done else "", m["streakCount"], e(m["name"]),
                            " &#10003;" if done else ""))
        parts.append("</ul>")
        if current > 0:
            message = ("I reached my step goal %d day%s in a row!"
                       % (current, "" if current == 1 else "s"))
            parts.append('<a class="button" href="%s">Share my streak</a>'
                         % bridge("share", {"shareMessage": message}))
        reminders = [{"title": r["title"], "message": r["message"], "type": r["type"],
                      "scheduled_day": r["scheduled_day"], "time": r["time"]}
                     for r in STREAK["pausedReminders"]]
        parts.append('<a class="button light" href="%s">Pause my streak and remind me</a>'
                     % bridge("pausednotifications", reminders))
        parts.append('<a class="button light" href="%s">Resume my streak</a>'
                     % bridge("pausednotifications", []))
    parts.append('<a class="button" href="%s">Walk now</a>' % bridge("trigger-transcription"))
    if not premium:
        parts.append('<a class="button light" href="%s">Get premium</a>' % bridge("premium-page"))
    parts.append("</body></html>")
    return html_reply("".join(parts))


# ----------------------------------------------------------- reader.example

READER_SCRIPT = """<script>
var paragraphs = %s, title = %s, link = %s, speaking = -1;
function go(command) { window.location.href = "https://reader.example/app/" + command; }
function speakNext() {
  if (speaking >= 0 && speaking < paragraphs.length) {
    go("speakwithcallback/" + encodeURIComponent(paragraphs[speaking]));
  } else { speaking = -1; }
}
function listen() { speaking = 0; speakNext(); }
function stopListening() { speaking = -1; go("stopspeak"); }
window.speechComplete = function () { if (speaking >= 0) { speaking++; speakNext(); } };
window.stop = function () { speaking = -1; };
window.shortLinkCreated = function (url) {
  go("newshare/" + encodeURIComponent(JSON.stringify({text: title, link: url})));
};
</script>"""


def reader_page(q, host):
    e = html.escape
    try:
        article_id = int(q.get("id", ""))
    except ValueError:
        article_id = None
    article = next((a for a in ARTICLES if a["id"] == article_id), None)
    if article is None:
        return html_reply("<!DOCTYPE html><html><body><p>Article not found.</p></body></html>", 404)
    premium = q.get("data") == "1"
    link = "https://reader.example/RIA/play/readingRoomNew.html?id=%d" % article["id"]

    def js(value):
        return json.dumps(value).replace("<", "\\u003c")

    parts = ['<!DOCTYPE html><html lang="en"><head><meta charset="utf-8">',
             '<meta name="viewport" content="width=device-width, initial-scale=1">',
             "<title>%s</title>" % e(article["title"]), PAGE_STYLE,
             READER_SCRIPT % (js(article["body"]), js(article["title"]), js(link)),
             "</head><body>",
             '<img src="%s" alt="">' % e(image_url("content.example", article["image"])),
             "<h1>%s</h1><p>By %s</p>" % (e(article["title"]), e(article["author"]))]
    parts += ["<p>%s</p>" % e(p) for p in article["body"]]
    parts.append('<a class="button" href="javascript:listen()">Listen</a>')
    parts.append('<a class="button light" href="javascript:stopListening()">Stop</a>')
    parts.append('<a class="button" href="https://reader.example/app/share/%s">Share</a>'
                 % e(quote(article["title"] + "\n" + link, safe="")))
    parts.append('<a class="button" href="https://reader.example/app/generateshortlink/%s">'
                 'Share with link</a>' % e(quote(link, safe="")))
    parts.append('<a class="button light" href="https://reader.example/app/screenshotshare">'
                 'Share a picture</a>')
    if not premium:
        parts.append('<a class="button light" href="https://reader.example/app/buypremium">'
                     'Read all articles with premium</a>')
    parts.append("</body></html>")
    return html_reply("".join(parts))


# ----------------------------------------------------------- backup.example

class BackupStore:
    """Each user's last backup, keyed by (userId/email, packageName)."""

    def __init__(self):
        self.lock = threading.Lock()
        self.backups = {}

    def put(self, key, raw):
        with self.lock:
            self.backups[key] = raw

    def get(self, key):
        with self.lock:
            return self.backups.get(key)


BACKUPS = BackupStore()


def post_backup(q, host, body):
    try:
        payload = json.loads(body.decode("utf-8"))
        user = payload["userId"]
        package = payload["metaData"]["packageName"]
        for block in ("steps", "workouts"):
            records = payload["data"][block]["records"]
            if not isinstance(records, list):
                raise TypeError(block)
    except (ValueError, KeyError, TypeError, UnicodeDecodeError):
        return error(400, "Invalid backup JSON")
    if not isinstance(user, str) or not user or not isinstance(package, str) or not package:
        return error(400, "userId and metaData.packageName are required")
    BACKUPS.put((user, package), body)
    return json_reply({"status": "success", "message": "Backup saved",
                       "steps": len(payload["data"]["steps"]["records"]),
                       "workouts": len(payload["data"]["workouts"]["records"])})


def get_backup(q, host):
    email, package = q.get("email", ""), q.get("packageName", "")
    if not email or not package:
        return error(400, "email and packageName are required")
    raw = BACKUPS.get((email, package))
    if raw is None:
        return error(404, "Backup not found")
    return Reply(200, raw, "application/json; charset=utf-8")


# ------------------------------------------------------------------ routing

GET_ROUTES = {
    ("content.example", "/api/grid.php"): grid,
    ("content.example", "/api/journal.php"): journal,
    ("content.example", "/articles/feed.json"): article_feed,
    ("plans.example", "/walking-running-jogging-cycling/get-plans-combined-api.php"): plans_api,
    ("streak-backend.example", "/app/log-a-streak"): log_a_streak,
    ("streak-backend.example", "/app/get-streak"): get_streak,
    ("widget-api.example", "/app/current-streak-widget"): streak_widget,
    ("reader.example", "/RIA/play/readingRoomNew.html"): reader_page,
    ("streakhost.example", "/firestorm/streak/streak-view/"): streak_page,
    ("streakhost.example", "/firestorm/streak/streak-view"): streak_page,
    ("backup.example", "/walking-app-backup-system/api/get_backup.php"): get_backup,
}
POST_ROUTES = {
    ("backup.example", "/walking-app-backup-system/api/backup.php"): post_backup,
}
HOSTS = {host for host, _ in list(GET_ROUTES) + list(POST_ROUTES)}


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    server_version = "ContentStandIn/1"
    timeout = 30

    def target(self):
        host = self.headers.get("Host", "").rsplit(":", 1)[0].lower()
        parts = urlsplit(self.path)
        q = {k: v[0] for k, v in parse_qs(parts.query, keep_blank_values=True).items()}
        return host, parts.path, q

    def do_GET(self):
        host, path, q = self.target()
        if host in HOSTS and path.startswith("/images/"):
            reply = serve_image(path)
        elif (host, path) in GET_ROUTES:
            reply = GET_ROUTES[(host, path)](q, host)
        elif (host, path) in POST_ROUTES:
            reply = error(405, "Use POST")
        else:
            reply = error(404, "Not found")
        self.send(reply)

    def do_POST(self):
        host, path, q = self.target()
        body = self.read_body()
        if body is None:
            reply = error(413, "Body too large or unreadable")
        elif (host, path) in POST_ROUTES:
            reply = POST_ROUTES[(host, path)](q, host, body)
        elif (host, path) in GET_ROUTES:
            reply = error(405, "Use GET")
        else:
            reply = error(404, "Not found")
        self.send(reply)

    def read_body(self):
        if self.headers.get("Transfer-Encoding", "").lower() == "chunked":
            body = b""
            while True:
                size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                if size == 0:
                    while self.rfile.readline().strip():
                        pass
                    return body
                body += self.rfile.read(size)
                self.rfile.readline()
                if len(body) > MAX_BODY:
                    return None
        length = int(self.headers.get("Content-Length") or 0)
        if length > MAX_BODY:
            return None
        return self.rfile.read(length)

    def send(self, reply):
        self.send_response(reply.status)
        self.send_header("Content-Type", reply.content_type)
        self.send_header("Content-Length", str(len(reply.body)))
        self.send_header("Cache-Control", "no-store")
        self.end_headers()
        if self.command != "HEAD":
            self.wfile.write(reply.body)

    def log_message(self, fmt, *args):
        sys.stderr.write("%s %s %s\n" % (self.log_date_time_string(),
                                         self.headers.get("Host", "-") if hasattr(self, "headers") else "-",
                                         fmt % args))


class Server(ThreadingHTTPServer):
    daemon_threads = True

    def __init__(self, address, context):
        self.context = context
        super().__init__(address, Handler)

    def finish_request(self, request, client_address):
        # The TLS handshake runs here, in the request's own thread.
        try:
            request.settimeout(Handler.timeout)
            conn = self.context.wrap_socket(request, server_side=True)
        except (ssl.SSLError, OSError) as exc:
            sys.stderr.write("TLS handshake with %s failed: %s\n" % (client_address[0], exc))
            return
        try:
            self.RequestHandlerClass(conn, client_address, self)
        finally:
            conn.close()


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--bind", default="127.0.0.1")
    parser.add_argument("--port", type=int, default=443)
    parser.add_argument("--cert", default=os.path.join(HERE, "tls", "cert.pem"))
    parser.add_argument("--key", default=os.path.join(HERE, "tls", "key.pem"))
    args = parser.parse_args()

    context = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
    context.load_cert_chain(args.cert, args.key)
    context.set_alpn_protocols(["http/1.1"])
    server = Server((args.bind, args.port), context)
    sys.stderr.write("content stand-in listening on https://%s:%d\n" % (args.bind, args.port))
    sys.stderr.flush()
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()


if __name__ == "__main__":
    main()
