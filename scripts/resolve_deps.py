#!/usr/bin/env python3
"""Resolves the libraries in pom.xml's libraries list (a comment, one group:artifact:version a line) the way Gradle would (highest
version wins, POM dependencyManagement entries raise versions of artifacts in the graph,
compile and runtime scopes, optional dependencies skipped) and writes the flat, locked list of
every artifact, each with its packaging type, between the locked markers of pom.xml.
Run by hand after changing the list: python3 scripts/resolve_deps.py"""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET

REPO = "https://repo.maven.apache.org/maven2"
CACHE = os.path.expanduser("~/.cache/pomcache")
POM = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "pom.xml")
NS = "{http://maven.apache.org/POM/4.0.0}"


def fetch(path):
    local = os.path.join(CACHE, path)
    if os.path.exists(local):
        return open(local, "rb").read()
    with urllib.request.urlopen(f"{REPO}/{path}") as r:
        data = r.read()
    os.makedirs(os.path.dirname(local), exist_ok=True)
    open(local, "wb").write(data)
    return data


def exists(g, a, v, ext):
    try:
        fetch(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}.sha1")
        return True
    except Exception:
        return False


def vkey(v):
    parts = re.findall(r"\d+|[a-zA-Z]+", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            rank = {"alpha": -5, "a": -5, "beta": -4, "b": -4, "rc": -3, "cr": -3, "snapshot": -2,
                    "final": 1, "ga": 1, "release": 1, "jre": 0, "android": 0}.get(p.lower(), -1)
            out.append((1 if rank >= 0 else 0, rank, p))
    return out


def text(el, name):
    c = el.find(NS + name)
    return c.text.strip() if c is not None and c.text else None


class Pom:
    cache = {}

    @classmethod
    def get(cls, g, a, v):
        key = (g, a, v)
        if key not in cls.cache:
            cls.cache[key] = Pom(g, a, v)
        return cls.cache[key]

    def __init__(self, g, a, v):
        root = ET.fromstring(fetch(f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.pom"))
        self.props = {"project.version": v, "version": v, "project.groupId": g, "pom.version": v}
        self.managed = {}
        parent = root.find(NS + "parent")
        if parent is not None:
            pp = Pom.get(text(parent, "groupId"), text(parent, "artifactId"), text(parent, "version"))
            self.props.update(pp.props)
            self.props["project.version"] = self.props["version"] = v
            self.props["project.parent.version"] = text(parent, "version")
            self.managed.update(pp.managed)
        props = root.find(NS + "properties")
        if props is not None:
            for p in props:
                if p.text:
                    self.props[p.tag.replace(NS, "")] = p.text.strip()
        self.packaging = self.sub(text(root, "packaging") or "jar")
        dm = root.find(f"{NS}dependencyManagement/{NS}dependencies")
        self.constraints = {}
        if dm is not None:
            for d in dm.findall(NS + "dependency"):
                dg, da, dv = (self.sub(text(d, k)) for k in ("groupId", "artifactId", "version"))
                if text(d, "scope") == "import":
                    self.managed.update(Pom.get(dg, da, plain(dv)).managed)
                elif dv:
                    self.managed[(dg, da)] = plain(dv)
                    self.constraints[(dg, da)] = plain(dv)
        self.deps = []
        ds = root.find(f"{NS}dependencies")
        if ds is not None:
            for d in ds.findall(NS + "dependency"):
                scope = text(d, "scope") or "compile"
                if scope not in ("compile", "runtime") or text(d, "optional") == "true":
                    continue
                dg, da = self.sub(text(d, "groupId")), self.sub(text(d, "artifactId"))
                dv = self.sub(text(d, "version")) or self.managed.get((dg, da))
                excl = {(text(e, "groupId"), text(e, "artifactId"))
                        for e in d.findall(f"{NS}exclusions/{NS}exclusion")}
                self.deps.append((dg, da, plain(dv), self.sub(text(d, "type")), excl))

    def sub(self, s):
        for _ in range(5):
            if not s or "${" not in s:
                break
            s = re.sub(r"\$\{([^}]+)\}", lambda m: self.props.get(m.group(1), m.group(0)), s)
        return s


def plain(v):
    if not v:
        return v
    m = re.match(r"^[\[(]([^,\])]*)", v)
    return m.group(1) if m else v


def resolve(roots):
    chosen = {(g, a): v for g, a, v in roots}
    while True:
        proposals, seen, queue = {}, set(), [((g, a), frozenset()) for g, a, _ in roots]
        for ga, _ in queue:
            proposals.setdefault(ga, []).append(chosen[ga])
        while queue:
            ga, excl = queue.pop(0)
            if ga in seen:
                continue
            seen.add(ga)
            pom = Pom.get(ga[0], ga[1], chosen[ga])
            for dg, da, dv, _, dex in pom.deps:
                if (dg, da) in excl or (dg, "*") in excl or ("*", "*") in excl or not dv:
                    continue
                proposals.setdefault((dg, da), []).append(dv)
                chosen.setdefault((dg, da), dv)
                queue.append(((dg, da), excl | frozenset(dex)))
        for ga in seen:
            for cga, cv in Pom.get(ga[0], ga[1], chosen[ga]).constraints.items():
                if cga in seen:
                    proposals[cga].append(cv)
        new = {ga: max(vs, key=vkey) for ga, vs in proposals.items() if ga in seen}
        if new == {ga: chosen[ga] for ga in seen}:
            return {ga: new[ga] for ga in sorted(seen)}
        chosen.update(new)


def main():
    pom = open(POM).read()
    libs = re.search(r"<!-- libraries(.*?)/libraries -->", pom, re.S).group(1)
    roots = [tuple(l.split(":")) for l in libs.split() if l.count(":") == 2]
    out = []
    for (g, a), v in resolve(roots).items():
        packaging = Pom.get(g, a, v).packaging
        if packaging == "pom":
            continue
        t = "aar" if packaging == "aar" or not exists(g, a, v, "jar") else "jar"
        out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   f"<type>{t}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                   f"</exclusion></exclusions></dependency>")
    pom = re.sub(r"(<!-- locked -->\n).*?(\s*<!-- /locked -->)", lambda m: m.group(1) + "\n".join(out) + m.group(2), pom, flags=re.S)
    open(POM, "w").write(pom)
    print(f"{len(out)} artifacts locked")


if __name__ == "__main__":
    main()
