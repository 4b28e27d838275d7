#!/usr/bin/env python3
"""Prepares the build inputs that Maven has no plugin for (run by maven-antrun-plugin).

  prepare.py BASEDIR TARGET

1. Unpacks each AAR that copy-dependencies put in TARGET/aar; its classes.jar and libs/*.jar
   go into TARGET/classes, its res into TARGET/aar-res (lines naming attributes that the API 29
   framework lacks, such as android:lStar, dropped).
2. Runs Debian's aapt: the app's res first, then each library's, into TARGET/res.ap_, with
   R.java for com.miretra.books, and an R class for each library package holding the symbols of
   that library's R.txt with the app's final ids.
3. Copies src/main/java less the paths in out-of-build.txt into TARGET/src-main.
"""
import os, re, shutil, subprocess, sys, zipfile

base, target = sys.argv[1], sys.argv[2]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
aar_dir = os.path.join(target, "aar")
classes = os.path.join(target, "classes")
res_out = os.path.join(target, "aar-res")
gen = os.path.join(target, "generated-sources", "r")

def write_if_changed(path, data):
    if os.path.exists(path) and open(path, "rb").read() == data:
        return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "wb") as f:
        f.write(data)

# 1. AARs
aars = sorted(f for f in os.listdir(aar_dir) if f.endswith(".aar")) if os.path.isdir(aar_dir) else []
stamp = os.path.join(aar_dir, ".unpacked")
listing = "\n".join(aars)
fresh = not (os.path.exists(stamp) and open(stamp).read() == listing and os.path.isdir(classes))
libs = []   # (package, res dir or None, R.txt path or None)
extracted = set()
for name in aars:
    d = os.path.join(aar_dir, name[:-4])
    if fresh or not os.path.isdir(d):
        shutil.rmtree(d, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as z:
            z.extractall(d)
    if fresh:
        jars = [os.path.join(d, "classes.jar")]
        if os.path.isdir(os.path.join(d, "libs")):
            jars += [os.path.join(d, "libs", j) for j in sorted(os.listdir(os.path.join(d, "libs"))) if j.endswith(".jar")]
        for j in jars:
            if os.path.exists(j):
                with zipfile.ZipFile(j) as z:
                    for member in z.namelist():
                        if not member.startswith("META-INF/versions/") and not member.endswith("/"):
                            z.extract(member, classes)
                            extracted.add(os.path.normpath(member))
    manifest = open(os.path.join(d, "AndroidManifest.xml"), encoding="utf-8").read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    res = os.path.join(d, "res")
    rtxt = os.path.join(d, "R.txt")
    libs.append((package, res if os.path.isdir(res) and os.listdir(res) else None,
                 rtxt if os.path.exists(rtxt) else None))
write_if_changed(stamp, listing.encode())
library_files = os.path.join(aar_dir, ".files")
if fresh:
    write_if_changed(library_files, "\n".join(sorted(extracted)).encode())
else:
    extracted = set(open(library_files, encoding="utf-8").read().split("\n"))
# What the last build compiled goes, so that no class of a file now left out lingers.
for root, _, files in os.walk(classes):
    for f in files:
        full = os.path.join(root, f)
        if os.path.relpath(full, classes) not in extracted:
            os.remove(full)

# 2. Resources
# The framework that aapt compiles against is API 29's: what names a later framework resource
# (android:lStar, @android:color/system_neutral1_0, ...) is dropped from the copied library res.
dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
framework = set(re.findall(r"spec resource 0x01\w+ android:(\w+/\w+):", dump))
MACRO = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
ID_TAG = re.compile(r'<id name="([^"]+)"\s*/>')
FRACTION_DIMEN = re.compile(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>')
ANDROID_ATTR_FORMAT = re.compile(r'<attr format="[^"]*" name="android:(\w+)"')
ITEM = re.compile(r'<item name="android:(\w+)"[^>]*?(/>|>.*?</item>)', re.S)
XML_ATTR = re.compile(r'\s+android:(\w+)="[^"]*"')
STYLEABLE_ATTR = re.compile(r'<attr name="android:(\w+)"')
REF = re.compile(r'[@?]android:(?:(\w+)/)?(\w+)')

def macros():
    """aapt2's macros, which the old aapt lacks: their values are put in place of @macro/ names."""
    found = {}
    for _, res, _ in libs:
        if res and os.path.isdir(os.path.join(res, "values")):
            for f in os.listdir(os.path.join(res, "values")):
                found.update(MACRO.findall(open(os.path.join(res, "values", f), encoding="utf-8").read()))
    return found

def known_attr(name):
    return "attr/" + name in framework

def known_ref(m):
    return (m.group(1) or "attr") + "/" + m.group(2) in framework

def adapt(text, values, macro_values):
    text = ITEM.sub(lambda m: m.group(0) if known_attr(m.group(1)) else "", text)
    text = XML_ATTR.sub(lambda m: m.group(0) if known_attr(m.group(1)) or m.group(1) in ("id",) else "", text)
    lines = []
    for line in text.split("\n"):
        m = STYLEABLE_ATTR.search(line)
        if m and not known_attr(m.group(1)):
            continue
        if any(not known_ref(r) for r in REF.finditer(line)) or MACRO.match(line):
            continue
        lines.append(line)
    text = "\n".join(lines)
    text = ANDROID_ATTR_FORMAT.sub(r'<attr name="android:\1"', text)
    text = FRACTION_DIMEN.sub(r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
    if not values:
        text = text.replace('"@id/', '"@+id/')  # aapt2 allows forward references
    for _ in range(3):
        text = re.sub(r'@macro/(\w+)', lambda m: macro_values.get(m.group(1), m.group(0)), text)
    return text

def copy_res():
    shutil.rmtree(res_out, ignore_errors=True)
    macro_values = macros()
    dirs = []
    for package, res, _ in libs:
        if not res:
            continue
        out = os.path.join(res_out, os.path.basename(os.path.dirname(res)))
        for root, _, files in os.walk(res):
            if re.search(r"-v3\d", os.path.basename(root)):
                continue  # for API 30 and later only, and resting on that framework's resources
            for f in files:
                src = os.path.join(root, f)
                dst = os.path.join(out, os.path.relpath(src, res))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                if f.endswith(".xml"):
                    text = open(src, encoding="utf-8").read()
                    open(dst, "w", encoding="utf-8").write(
                        adapt(text, os.path.basename(root).startswith("values"), macro_values))
                else:
                    shutil.copyfile(src, dst)
        dirs.append(out)
    return dirs

os.makedirs(gen, exist_ok=True)
main_res = os.path.join(base, "src", "main", "res")
assets = os.path.join(base, "src", "main", "assets")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
       "-M", os.path.join(base, "src", "main", "AndroidManifest.xml"),
       "-I", FRAMEWORK, "-J", gen, "--output-text-symbols", target,
       "-F", os.path.join(target, "res.ap_")]
if os.path.isdir(main_res):
    cmd += ["-S", main_res]
for d in copy_res():
    cmd += ["-S", d]
if os.path.isdir(assets):
    cmd += ["-A", assets]
run = subprocess.run(cmd, capture_output=True, text=True)
if run.returncode != 0:
    sys.stderr.write("\n".join(l for l in (run.stdout + run.stderr).split("\n") if "nothing matches overlay" not in l))
    sys.exit("aapt failed")

# Library R classes from the app's final ids.
symbols = {}
for line in open(os.path.join(target, "R.txt"), encoding="utf-8"):
    parts = line.split(" ", 3)
    if len(parts) == 4:
        symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
# android:lStar came with API 31, so aapt (on API 29's framework) leaves it out of
# ColorStateListItem, which androidx.core reads by index when it inflates a colour state list. It
# is put back at its sorted place, with the id it has in the framework the app runs on.
LSTAR = 0x01010647
if ("styleable", "ColorStateListItem") in symbols:
    ids = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", symbols[("styleable", "ColorStateListItem")][1])]
    fields = {n: int(v) for (t, n), (k, v) in symbols.items() if t == "styleable" and n.startswith("ColorStateListItem_")}
    by_index = {i: n for n, i in fields.items()}
    named = [(ids[i], by_index[i]) for i in range(len(ids))] + [(LSTAR, "ColorStateListItem_android_lStar")]
    named.sort()
    symbols[("styleable", "ColorStateListItem")] = ("int[]", "{ " + ", ".join("0x%08x" % i for i, _ in named) + " }")
    for index, (_, name) in enumerate(named):
        symbols[("styleable", name)] = ("int", str(index))
app_package = re.search(r'package="([^"]+)"', open(os.path.join(base, "src", "main", "AndroidManifest.xml")).read()).group(1)
by_package = {}
for package, _, rtxt in libs:
    if rtxt and package != app_package:
        names = by_package.setdefault(package, set())
        for line in open(rtxt, encoding="utf-8"):
            parts = line.split(" ", 3)
            if len(parts) == 4:
                names.add((parts[1], parts[2]))
wanted = set()
for package, names in by_package.items():
    types = {}
    for key in sorted(names):
        if key in symbols:
            types.setdefault(key[0], []).append(key[1])
    lines = ["package %s;" % package, "", "public final class R {"]
    for t in sorted(types):
        lines.append("  public static final class %s {" % t)
        for n in types[t]:
            kind, value = symbols[(t, n)]
            lines.append("    public static final %s %s = %s;" % (kind, n, value.replace("{", "new int[]{") if kind == "int[]" else value))
        lines.append("  }")
    lines.append("}")
    path = os.path.join(gen, *package.split("."), "R.java")
    wanted.add(path)
    write_if_changed(path, ("\n".join(lines) + "\n").encode())
wanted.add(os.path.join(gen, *app_package.split("."), "R.java"))
for root, _, files in os.walk(gen):
    for f in files:
        if os.path.join(root, f) not in wanted:
            os.remove(os.path.join(root, f))

# 3. Sources less out-of-build.txt
src = os.path.join(base, "src", "main", "java")
out = os.path.join(target, "src-main")
left_out = set()
list_file = os.path.join(base, "out-of-build.txt")
if os.path.exists(list_file):
    for line in open(list_file, encoding="utf-8"):
        p = line.split("#")[0].strip()
        if p:
            left_out.add(os.path.normpath(p))
keep = set()
for root, _, files in os.walk(src):
    for f in files:
        full = os.path.join(root, f)
        rel = os.path.relpath(full, base)
        if rel in left_out:
            continue
        dst = os.path.join(out, os.path.relpath(full, src))
        keep.add(dst)
        write_if_changed(dst, open(full, "rb").read())
for root, _, files in os.walk(out):
    for f in files:
        if os.path.join(root, f) not in keep:
            os.remove(os.path.join(root, f))
