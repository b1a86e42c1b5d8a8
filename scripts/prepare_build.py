#!/usr/bin/env python3
"""Run by Maven in generate-sources (see pom.xml). Links the source files into target/src-main,
leaving out those named in the first argument; unpacks the AAR libraries (classes into
target/classes, test AARs into target/test-classes); links the app's and the libraries' res with
Debian's aapt into R classes and the resource APK; writes Robolectric's test_config.properties."""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.dravovex"
R_COPIES = ["com.sellelor.pedometer"]


def link_sources(excluded):
    src, out = os.path.join(BASE, "src/main/java"), os.path.join(T, "src-main")
    shutil.rmtree(out, ignore_errors=True)
    excluded = {e.strip() for e in excluded.replace("\n", ",").split(",") if e.strip()}
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            if rel in excluded:
                continue
            os.makedirs(os.path.dirname(os.path.join(out, rel)), exist_ok=True)
            os.symlink(os.path.join(root, f), os.path.join(out, rel))
    missing = excluded - {os.path.relpath(os.path.join(r, f), src) for r, _, fs in os.walk(src) for f in fs}
    if missing:
        sys.exit("excluded.sources names files that do not exist: " + ", ".join(sorted(missing)))


def extract_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                tmp = os.path.join(T, "tmp.jar")
                with open(tmp, "wb") as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(tmp) as j:
                    for e in j.namelist():
                        if not e.endswith("/") and (not e.startswith("META-INF/") or e.startswith("META-INF/services/")
                                                   or e.endswith(".kotlin_module")):
                            j.extract(e, dest)
                os.remove(tmp)


def rewrite_values(text):
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id name=\"([^\"]+)\">[^<]*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<attr [^>]*name=\"android:[^>]*>",
                  lambda m: re.sub(r"\s+format=\"[^\"]*\"", "", m.group(0)), text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([\d.]+%)</dimen>",
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    return text


def unpack_aars():
    aars = sorted(glob.glob(os.path.join(T, "aars", "*.aar")))
    stamp = os.path.join(T, "aar-res", ".stamp")
    key = hashlib.sha1("\n".join(aars).encode()).hexdigest()
    libs = []
    if not (os.path.exists(stamp) and open(stamp).read() == key):
        shutil.rmtree(os.path.join(T, "aar-res"), ignore_errors=True)
        macros = {}
        for aar in aars:
            name = os.path.basename(aar)[:-4]
            dest = os.path.join(T, "aar-res", name)
            with zipfile.ZipFile(aar) as z:
                for e in z.namelist():
                    if e.startswith("res/") or e in ("R.txt", "AndroidManifest.xml"):
                        z.extract(e, dest)
            extract_classes(aar, os.path.join(T, "classes"))
            for f in glob.glob(os.path.join(dest, "res/values*/*.xml")):
                for m in re.finditer(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", open(f).read()):
                    macros[m.group(1)] = m.group(2)
        for name in os.listdir(os.path.join(T, "aar-res")):
            rewrite_res(os.path.join(T, "aar-res", name, "res"), macros)
        open(stamp, "w").write(key)
    for aar in aars:
        dest = os.path.join(T, "aar-res", os.path.basename(aar)[:-4])
        manifest = os.path.join(dest, "AndroidManifest.xml")
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        libs.append((dest, package))
    for aar in glob.glob(os.path.join(T, "test-aars", "*.aar")):
        extract_classes(aar, os.path.join(T, "test-classes"))
    return libs


def rewrite_res(res, macros):
    if not os.path.isdir(res):
        return
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)", d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    for f in glob.glob(os.path.join(res, "*/*.xml")):
        text = orig = open(f, encoding="utf-8").read()
        folder = os.path.basename(os.path.dirname(f))
        if folder.startswith("values"):
            text = re.sub(r"\s*<macro name=\"[^\"]+\">[^<]*</macro>", "", rewrite_values(text))
        else:
            text = text.replace('="@id/', '="@+id/')
        text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        text = re.sub(r'\s+android:lStar="[^"]*"', "", text)
        if text != orig:
            open(f, "w", encoding="utf-8").write(text)


def read_symbols(path):
    symbols = {}
    for line in open(path):
        kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
        symbols[(rtype, name)] = (kind, value)
    return symbols


def write_r(package, entries, merged, out):
    by_type = {}
    for rtype, name in entries:
        by_type.setdefault(rtype, []).append(name)
    lines = [f"package {package};", "", "public final class R {"]
    for rtype in sorted(by_type):
        lines.append(f"  public static final class {rtype} {{")
        for name in sorted(set(by_type[rtype])):
            if (rtype, name) not in merged:
                continue
            kind, value = merged[(rtype, name)]
            if kind == "int[]":
                lines.append(f"    public static final int[] {name} = {{ {value.strip('{} ')} }};")
            else:
                lines.append(f"    public static final int {name} = {value};")
        lines.append("  }")
    lines.append("}")
    path = os.path.join(out, package.replace(".", "/"), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("\n".join(lines) + "\n")


def link_resources(libs):
    out = os.path.join(T, "generated-sources", "r")
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    app_res = os.path.join(T, "app-res")
    shutil.rmtree(app_res, ignore_errors=True)
    shutil.copytree(os.path.join(BASE, "src/main/res"), app_res)
    rewrite_res(app_res, {})
    symbols_dir = os.path.join(T, "aapt")
    os.makedirs(symbols_dir, exist_ok=True)
    # aapt v1 knows the framework of API 29 only: foreground service types added later
    # ("health") are left out of its copy of the manifest; Robolectric reads the original.
    manifest = os.path.join(T, "AndroidManifest.xml")
    with open(os.path.join(BASE, "src/main/AndroidManifest.xml")) as f:
        text = re.sub(r'\s+android:foregroundServiceType="[^"]*"', "", f.read())
    with open(manifest, "w") as f:
        f.write(text)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", manifest, "-I", FRAMEWORK,
           "--custom-package", APP_PACKAGE, "-S", app_res]
    assets = os.path.join(BASE, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for dest, _ in libs:
        if os.path.isdir(os.path.join(dest, "res")):
            cmd += ["-S", os.path.join(dest, "res")]
    cmd += ["-J", out, "--output-text-symbols", symbols_dir, "-F", os.path.join(T, "resources.ap_")]
    result = subprocess.run(cmd, capture_output=True, text=True)
    noise = re.compile(r"nothing matches overlay file|^\s*$")
    for line in (result.stdout + result.stderr).splitlines():
        if not noise.search(line):
            print(line)
    if result.returncode:
        sys.exit("aapt failed")
    merged = read_symbols(os.path.join(symbols_dir, "R.txt"))
    app_r = open(os.path.join(out, APP_PACKAGE.replace(".", "/"), "R.java")).read()
    for package in R_COPIES:
        path = os.path.join(out, package.replace(".", "/"), "R.java")
        os.makedirs(os.path.dirname(path), exist_ok=True)
        open(path, "w").write(app_r.replace(f"package {APP_PACKAGE};", f"package {package};", 1))
    packages = {}
    for dest, package in libs:
        rtxt = os.path.join(dest, "R.txt")
        if os.path.exists(rtxt) and package != APP_PACKAGE:
            packages.setdefault(package, set()).update(read_symbols(rtxt).keys())
    for package, entries in packages.items():
        write_r(package, entries, merged, out)


def write_test_config():
    cfg = os.path.join(T, "test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(cfg), exist_ok=True)
    open(cfg, "w").write(
        f"android_merged_manifest={os.path.join(BASE, 'src/main/AndroidManifest.xml')}\n"
        f"android_merged_assets={os.path.join(BASE, 'src/main/assets')}\n"
        f"android_resource_apk={os.path.join(T, 'resources.ap_')}\n"
        f"android_custom_package={APP_PACKAGE}\n")


if __name__ == "__main__":
    link_sources(sys.argv[1] if len(sys.argv) > 1 else "")
    libraries = unpack_aars()
    link_resources(libraries)
    write_test_config()
