#!/usr/bin/env bash
# Run by Maven in target/: unpacks each AAR's classes (the test ones into test-classes), then one
# aapt run makes every R class and the resource table that Robolectric reads.
# $1: the project folder, $2: the framework-res.apk to link against.
set -e
mkdir -p classes test-classes generated-sources/r
res=() pkgs=
for a in aar/*.aar; do
  d=${a%.aar}
  mkdir -p "$d" && unzip -qo "$a" -d "$d"
  case $a in
    aar/monitor-*|aar/espresso-*) out=test-classes ;;
    *) out=classes
       [ -d "$d/res" ] && res+=(-S "$d/res")
       pkgs=$pkgs${pkgs:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml") ;;
  esac
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*'
done
aapt package -f -m --auto-add-overlay -J generated-sources/r -F resources.ap_ -M "$1/src/main/AndroidManifest.xml" \
  -I "$2" -S "$1/src/main/res" "${res[@]}" -A "$1/src/main/assets" --extra-packages "$pkgs"
