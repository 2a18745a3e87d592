#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks each AndroidX aar that Maven copied into
# target/aar-files (its classes into target/classes, its res/ for aapt) and the classes of the
# test-only aars (target/aar-test-files) into target/test-classes, then runs Debian's aapt to
# make the R classes (target/generated-sources/r) and target/resources.ap_, the resource apk that
# Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf "$t/aar"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
for f in "$t"/aar-test-files/*.aar; do
    if [ ! -f "$t/aar-files/$(basename "$f")" ]; then
        unzip -p "$f" classes.jar > "$t/test-aar.jar"
        unzip -q -o "$t/test-aar.jar" -d "$t/test-classes"
    fi
done
res=()
pkgs=()
for f in "$t"/aar-files/*.aar; do
    d="$t/aar/$(basename "$f" .aar)"
    unzip -q -o "$f" -d "$d"
    if [ -f "$d/classes.jar" ]; then
        unzip -q -o "$d/classes.jar" -d "$t/classes"
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        # aapt1 has no <id> tag
        grep -rl '<id name=' "$d/res" | xargs -r sed -i 's/<id name=/<item type="id" name=/g' || true
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -F "$t/resources.ap_"
