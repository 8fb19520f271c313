#!/bin/sh
# One-time machine setup (Debian/Ubuntu, any arch): aapt v1, the framework-res.apk it links against, unzip.
set -e
if command -v aapt >/dev/null 2>&1 && command -v unzip >/dev/null 2>&1 && [ -f /usr/share/android-framework-res/framework-res.apk ]; then
  exit 0
fi
SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
$SUDO apt-get update
$SUDO apt-get install -y --no-install-recommends aapt android-framework-res unzip
