#!/usr/bin/env bash
# usage: AARS_DIR=<unzipped AARs> android-prep.sh <top dir with src/main/res> <target dir> <app package>
# Packages src/main/res + the res/ of every unpacked AAR with Debian's aapt (aapt1) against
# Debian's framework-res.apk (API 29); writes R.java for the app and every AAR package,
# and target/resources.ap_ for Robolectric (binary resources mode).
set -euo pipefail
base=$1; target=$2; pkg=$3
aars=${AARS_DIR:-$target/aars}; out=$target/aapt; rdir=$target/generated-sources/r
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
rm -rf "$out" "$rdir"; mkdir -p "$out/res" "$rdir"
cp "$base/src/main/AndroidManifest.xml" "$out/AndroidManifest.xml"
res_args=(-S "$base/src/main/res")
pkgs=()
for d in "$aars"/*/; do
  d=${d%/}; n=$(basename "$d")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
  [ -n "$p" ] && [ "$p" != "$pkg" ] && pkgs+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt1 + API-29 framework-res cannot link resources that only apply on API >= 30: drop -v30+ folders
    mkdir -p "$out/res/$n"
    for q in "$d"/res/*/; do
      q=${q%/}; qn=$(basename "$q")
      if [[ $qn =~ -v([0-9]+)($|-) ]] && (( ${BASH_REMATCH[1]} > 29 )); then continue; fi
      cp -r "$q" "$out/res/$n/"
    done
    res_args+=(-S "$out/res/$n")
  fi
done
# modern AAR resources use aapt2-only syntax: rewrite them for aapt1
java "$(dirname "$0")/AarResFix.java" "$out/res" "$FRAMEWORK" "$out/extra-res"
res_args+=(-S "$out/extra-res")
# the app's own packages that import an R of their own
pkgs+=(com.pelrerel.amiondroid.tracker)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$out/AndroidManifest.xml" -I "$FRAMEWORK" \
  "${res_args[@]}" \
  -J "$rdir" -F "$target/resources.ap_"
set +x
# aapt --extra-packages would write a full copy of R.java per library (110 x 2.3 MB here). Instead:
# make the app's R.<type> classes non-final and give every library package an R whose R.<type> extends
# them: library bytecode's getstatic androidx/core/R$string.foo resolves to the inherited static field.
app_r="$rdir/${pkg//.//}/R.java"
sed -i 's/public static final class /public static class /' "$app_r"
types=$(sed -n 's/^    public static class \([A-Za-z_]*\) {$/\1/p' "$app_r")
IFS=: read -ra libpkgs <<< "$extra"
for p in "${libpkgs[@]}"; do
  d="$rdir/${p//.//}"; mkdir -p "$d"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $pkg.R.$t {}"; done
    echo "}"; } > "$d/R.java"
done
