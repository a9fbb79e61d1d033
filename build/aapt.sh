#!/usr/bin/env bash
# Build step (Maven antrun, generate-sources): unpacks the AARs that Maven copied to
# target/aar-files, mends what Debian's aapt 1 cannot read in their resources, puts their classes
# on the class path (target/classes) and runs aapt for R and target/resources.ap_.
# Usage: build/aapt.sh <project dir> <target dir>
set -euo pipefail
base=$1
out=$2
mkdir -p "$out/aar" "$out/classes" "$out/generated-sources/r"
cd "$out"

for f in aar-files/*.aar; do
  d=aar/$(basename "$f" .aar)
  [ -d "$d" ] && continue
  unzip -qo "$f" -d "$d"
  [ -d "$d/res" ] || continue
  # aapt 1 knows neither the newest resource folders nor android:lStar.
  rm -rf "$d"/res/*-v3[0-9] "$d"/res/*-v4[0-9] "$d"/res/*-v3[0-9]-* "$d"/res/*-v4[0-9]-*
  find "$d/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r perl -0pi -e '
    s{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
    s{<attr name="android:lStar"\s*/>}{<attr format="float" name="android_lStar"/>}g;
    s{(<attr name="android:[^"]*") format="[^"]*"}{$1}g;
    s{<attr format="[^"]*" (name="android:[^"]*")}{<attr $1}g;
    s{<dimen name="([^"]*)">(-?[0-9.]+%p?)</dimen>}{<item type="dimen" format="fraction" name="$1">$2</item>}g;'
  find "$d/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{="\@id/}{="\@+id/}g'
  # Inline macros (material 1.9 and newer): each @macro/x takes the macro's value.
  macros=$(find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r grep -h '<macro ' || true)
  if [ -n "$macros" ]; then
    printf '%s\n' "$macros" > macros.txt
    find "$d/res" -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
      BEGIN { open(M, "<", "macros.txt"); local $/ = "\n"; while (<M>) { $m{$1} = $2 if /<macro name="([^"]*)">([^<]*)<\/macro>/ } }
      s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge;
      s{^\s*<macro [^\n]*</macro>\n}{}mg;'
    rm -f macros.txt
  fi
done

if [ ! -f classes/.aar-classes ]; then
  for d in aar/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && { unzip -qqo "$j" -d classes -x "META-INF/*" "module-info.class" || [ $? -eq 11 ]; }
    done
  done
  touch classes/.aar-classes
fi

res_args=(-S "$base/src/main/res")
packages=()
for d in $(ls -d aar/*/res | sort); do
  res_args+=(-S "$d")
done
for m in aar/*/AndroidManifest.xml; do
  d=$(dirname "$m")
  [ -s "$d/R.txt" ] || continue
  packages+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$m")")
done
extra=$(IFS=:; echo "${packages[*]}")

aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  "${res_args[@]}" --extra-packages "$extra" \
  -J generated-sources/r -F resources.ap_
# aapt 1 writes javadoc into every R; without it compiling takes half the time.
find generated-sources/r -name R.java -print0 | xargs -0 perl -0pi -e 's{/\*.*?\*/}{}gs'
