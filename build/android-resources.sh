#!/bin/bash
# Android build steps that Maven has no plugin for, run in generate-sources:
# - installs Debian's aapt and android-framework-res when the machine lacks them;
# - unpacks the AARs that Maven copied to target/aar: their classes go to target/classes
#   (androidx.test's to target/test-classes), their resources to aapt;
# - points the support-library classes of SmartRefreshLayout at AndroidX (build/jetify.py);
# - makes R for the app and every library package, and the resource APK, with aapt;
# - writes Robolectric's test_config.properties pointing at that APK and the manifest.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $FRAMEWORK ]; then
  export DEBIAN_FRONTEND=noninteractive
  apt=apt-get; [ "$(id -u)" = 0 ] || apt="sudo -E apt-get"
  $apt install -y -q aapt android-framework-res >/dev/null 2>&1 ||
    { $apt update -q >/dev/null && $apt install -y -q aapt android-framework-res >/dev/null; }
fi
rm -rf $T/aar-x $T/generated-sources/r
mkdir -p $T/aar-x $T/classes $T/test-classes $T/generated-sources/r
res=(); pkgs=()
for aar in $T/aar/*.aar; do
  dir=$T/aar-x/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  case $(basename "$aar") in
    monitor-*|espresso-*) unzip -q -o "$dir/classes.jar" -d $T/test-classes; continue ;;
  esac
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes
  if [ -d "$dir/res" ]; then
    # aapt reads <id name="x"/> in values only as <item type="id" name="x"/>
    find "$dir/res" -path '*values*' -name '*.xml' \
      -exec sed -i 's/<id name="\([^"]*\)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' {} +
    res+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  # this package's R is a source file of the app
  [ "$pkg" = androidx.lifecycle.viewmodel.savedstate ] || pkgs+=("$pkg")
done
python3 build/jetify.py $T/classes/com/scwang
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I $FRAMEWORK -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.ralrirex.ttnew
PROPS
