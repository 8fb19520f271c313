#!/bin/sh
# Stand-in for the app's update server, which can't be had here: serves the version file
# (www/version/bijibenversion.txt) and the apk it names (www/apk/) over http on 127.0.0.1.
# The app asks it when started with -Dnotebook.versionUrl=http://127.0.0.1:8765/version/bijibenversion.txt
# (the tests' default, see pom.xml).
# usage: serve.sh [port, default 8765] [folder, default www/ beside this file]
cd "${2:-$(dirname "$0")/www}" && exec python3 -m http.server "${1:-8765}" --bind 127.0.0.1
