"""Stand-in for Zeplin's REST API v1, unreachable here. Serves on 127.0.0.1 the project of DATA.json,
its asset files in assets/ beside it: python3 stubs/zeplin_api.py DATA.json PORT TOKEN"""
import json, os, re, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

data, port, token = sys.argv[1], int(sys.argv[2]), sys.argv[3]
project = json.load(open(data))
screens = {s["id"]: s for s in project["screens"]}
assets = os.path.join(os.path.dirname(data), "assets")


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        file = os.path.join(assets, os.path.basename(url.path))
        m = re.fullmatch(r"/v1/projects/([^/]+)(/screens(?:/([^/]+)/versions/latest)?)?", url.path)
        if url.path.startswith("/assets/") and os.path.isfile(file):
            self.send(200, open(file, "rb").read())
        elif self.headers.get("Authorization") != "Bearer " + token:
            self.send(401, {})
        elif not m or m[1] != project["id"] or m[3] and m[3] not in screens:
            self.send(404, {})
        elif m[3]:
            base = "http://127.0.0.1:%d/assets/" % self.server.server_port
            self.send(200, {"id": m[3], "assets": [dict(a, layer_source_id="%s-%d" % (m[3], i), contents=[
                {"url": base + a["file"], "format": a["file"].rsplit(".")[-1], "density": 1}])
                for i, a in enumerate(screens[m[3]]["assets"])]})
        elif m[2]:
            query = parse_qs(url.query)
            offset = int(query["offset"][0])
            self.send(200, project["screens"][offset:offset + min(int(query["limit"][0]), 100)])
        else:
            self.send(200, dict(project, number_of_screens=len(screens)))

    def send(self, status, body):
        self.send_response(status)
        self.end_headers()
        self.wfile.write(body if isinstance(body, bytes) else json.dumps(body).encode())


server = ThreadingHTTPServer(("127.0.0.1", port), Handler)
print("Zeplin stand-in on http://127.0.0.1:%d/v1/" % server.server_port, flush=True)
server.serve_forever()
