#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin). Unpacks the AARs that maven-dependency-plugin
# copied, puts their classes on the classpath, and runs aapt (v1) to produce
# R.java for the app + every AAR package, plus the binary resource apk.
#
# usage: prepare-android.sh main <basedir> <build-dir> <aapt> <framework-res.apk>
#        prepare-android.sh test <basedir> <build-dir>
set -euo pipefail
mode=$1 base=$2 build=$3
JAR="${JAVA_HOME:+$JAVA_HOME/bin/}jar"

# unzip $1 into directory $2 (unzip if installed - much faster - else the JDK's jar)
extract() {
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && "$JAR" xf "$1"); fi
}

# explode every copied .aar into aars/<scope>/<name>/ and its classes into $2
explode_all() { # $1 scope, $2 classes output dir
  local src="$build/aar-files/$1" out="$build/aars/$1" aar d j
  rm -rf "$out"; mkdir -p "$out" "$2"
  shopt -s nullglob
  for aar in "$src"/*.aar; do
    d="$out/$(basename "$aar" .aar)"
    extract "$aar" "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do extract "$j" "$2"; done
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}

case "$mode" in
  test)
    explode_all test "$build/test-classes"
    ;;
  main)
    aapt=$4 framework=$5
    explode_all main "$build/classes"
    res_args=() pkgs=()
    for d in "$build"/aars/main/*/; do
      if [ -d "$d/res" ]; then
        # aapt2 shorthand <id name="x"/> is unknown to aapt v1 -> <item type="id" .../>
        find "$d/res" -path '*/values*/*.xml' -exec \
          sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        res_args+=(-S "$d/res")
      fi
      p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
      [ -n "$p" ] && pkgs+=("$p")
    done
    extra=$(IFS=:; echo "${pkgs[*]}")
    rm -rf "$build/generated-sources/r"; mkdir -p "$build/generated-sources/r"
    "$aapt" package -f -m --auto-add-overlay -0 mp3 -0 ogg -0 wav \
      -M "$base/src/main/AndroidManifest.xml" \
      -S "$base/src/main/res" "${res_args[@]}" \
      -A "$base/src/main/assets" \
      -I "$framework" \
      -J "$build/generated-sources/r" \
      -F "$build/resources.ap_" \
      --extra-packages "$extra"
    echo "aapt: R generated for com.carkey.remote.simulator + ${#pkgs[@]} library packages"
    ;;
  *) echo "unknown mode $mode" >&2; exit 2 ;;
esac
