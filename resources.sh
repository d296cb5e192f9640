#!/usr/bin/env bash
# Unpacks the support library's AARs (copied by maven-dependency-plugin) onto the class paths and
# makes R and the resource apk with Debian's aapt. Run by the Maven build at generate-sources.
set -euo pipefail
cd "$(dirname "$0")"
res=() packages=()
for scope in compile test; do
	classes=target/classes
	[ "$scope" = test ] && classes=target/test-classes
	mkdir -p "$classes"
	for aar in target/aar/"$scope"/*.aar; do
		[ -e "$aar" ] || continue
		dir=target/aar-unpacked/$(basename "$aar" .aar)
		rm -rf "$dir" && mkdir -p "$dir"
		unzip -qo "$aar" -d "$dir"
		for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
			[ -e "$jar" ] && unzip -qo "$jar" -d "$classes"
		done
		[ "$scope" = compile ] || continue
		packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
		[ -d "$dir/res" ] && res+=(-S "$dir/res")
	done
done
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
	-I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
	-A src/main/assets --extra-packages "$(IFS=:; echo "${packages[*]}")" \
	-J target/generated-sources/r -F target/resources.ap_
echo "android_resource_apk=$PWD/target/resources.ap_" > target/test-classes/com/android/tools/test_config.properties
