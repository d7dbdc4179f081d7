#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into target/aar-classes, test AARs into target/test-classes) and runs
# Debian's aapt once over the app's res/ and every AAR's res/: R classes for the app and each module and
# library package, and the resource APK that Robolectric loads.
# Usage: android-resources.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1; framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
unpacked=$target/aar; mkdir -p "$unpacked" "$target/aar-classes" "$target/test-classes"

unpack() { # <aar> <classes dir>
  local aar=$1 classes=$2 dir=$unpacked/$(basename "$1" .aar)
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    # aapt v1 does not know aapt2's <id name="x"/> form.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
    # nor a format given again to a framework attribute.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E 's#<attr format="[^"]*" name="android:#<attr name="android:#g; s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} + 2>/dev/null || true
    # nor ids that a layout names before it declares them.
    find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -E 's#="@id/#="@+id/#g' {} + 2>/dev/null || true
    touch "$dir/.done"
  fi
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -qq -o "$jar" -x 'META-INF/MANIFEST.MF' -d "$classes" 2>/dev/null || [ $? -eq 11 ]; }
  done
  return 0
}
for aar in "$target"/aars/main/*.aar; do unpack "$aar" "$target/aar-classes"; done
for aar in "$target"/aars/test/*.aar; do [ -f "$aar" ] && unpack "$aar" "$target/test-classes"; done

# Module R packages that the code imports, then every main AAR package with resources.
packages="com.belvalia.bdd.api:com.belvalia.bdd.vcall:com.belvalia.codegen:com.belvalia.coreui:com.ralvovo.ama:com.solrotor.abs:com.cydador.acc:com.cydador.logger"
for m in bda bdb bdc bdt bpm bts ccn ckn ers fck fms fpk hrs lnk lve lvs org ots pal rfa sft; do packages=$packages:com.belvalia.$m; done
for m in bdp crm evt gbs nts rms; do packages=$packages:com.cydador.$m; done
res_args=()
for aar in "$target"/aars/main/*.aar; do
  dir=$unpacked/$(basename "$aar" .aar)
  # The support library repeats androidx's resources under the same names: its R classes are made from
  # androidx's resources, its own res/ stays out (aapt v1 rejects the attributes defined twice).
  case $(basename "$aar") in *-28.0.0.aar|constraint-layout-1.1.3.aar) ;; *) [ -d "$dir/res" ] && res_args+=(-S "$dir/res");; esac
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages=$packages:$pkg
  fi
done
packages=$(echo "$packages" | tr ':' '\n' | grep -vx com.belvalia.bdd | sort -u | paste -sd:)
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
mkdir -p "$target/generated-sources/aapt" "$target/aapt"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -J "$target/generated-sources/aapt" -F "$target/aapt/resources.ap_" \
  --extra-packages "$packages"
