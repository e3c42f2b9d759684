#!/bin/bash
# Starts the Eclipse IDE workbench with the XML_Editor plug-in on $DISPLAY.
# Builds the reactor first if the bundle or the runtime is missing. Each start gets a fresh
# configuration area and workspace under target/run.
# Usage: ./run.sh   (env: JAVA, default java)
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
cd "$here"
if [ ! -f target/XML_Editor.jar ] || [ ! -f target/plugins/org.eclipse.equinox.launcher.jar ]; then
  (cd .. && mvn -B -q install -DskipTests)
fi
R=$here/target/run
rm -rf "$R"; mkdir -p "$R/configuration" "$R/workspace"
./gen-config.sh "$R/configuration/config.ini" 'reference:file:../XML_Editor.jar'
exec "${JAVA:-java}" \
  -Dosgi.framework="file:$here/target/plugins/org.eclipse.osgi.jar" \
  -jar "$here/target/plugins/org.eclipse.equinox.launcher.jar" \
  -install "file:$here/target/" \
  -configuration "file:$R/configuration/" \
  -data "file:$R/workspace/" \
  -consoleLog -clean
