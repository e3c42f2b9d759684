#!/bin/bash
# Runs the in-workbench tests: the workbench of run.sh plus the test fragment target/fragment, application
# XML_Editor.testapp, on a private Xvfb display, with a fresh configuration area and workspace and a timeout.
# Exit code: 0 = all tests passed; 1 = failures; 2 = tests did not finish; 124 = timeout; else launch error.
# Needs the output of `mvn package` (mvn verify runs this script after it).
# Env: JAVA (default java), TEST_TIMEOUT seconds (default 300), JVM_OPTS (e.g. -Dxmleditor.tests=a.BTest)
set -uo pipefail
here=$(cd "$(dirname "$0")" && pwd)
JAVA=${JAVA:-java}
R=$here/target/test-run
LOG=$here/target/test-output.log
[ -f "$here/target/fragment/META-INF/MANIFEST.MF" ] || { echo "no test fragment: run mvn package in $here" >&2; exit 3; }
rm -rf "$R"; mkdir -p "$R/configuration" "$R/workspace"

"$here/gen-config.sh" "$R/configuration/config.ini" \
  'reference:file:../XML_Editor.jar@4:start' \
  'reference:file:../fragment'
sed -i 's/^eclipse.application=.*/eclipse.application=XML_Editor.testapp/' "$R/configuration/config.ini"

xvfb-run -a -s '-screen 0 1280x1024x24 -nolisten tcp' \
  timeout -k 10 "${TEST_TIMEOUT:-300}" \
  "$JAVA" ${JVM_OPTS:-} \
    -Dosgi.framework="file:$here/target/plugins/org.eclipse.osgi.jar" \
    -jar "$here/target/plugins/org.eclipse.equinox.launcher.jar" \
    -install "file:$here/target/" \
    -configuration "file:$R/configuration/" \
    -data "file:$R/workspace/" \
    -consoleLog -clean 2>&1 | tee "$LOG"
rc=${PIPESTATUS[0]}

summary=$(grep -E '^[0-9]+ passed, [0-9]+ failed$' "$LOG" | tail -n 1)
if [ -z "$summary" ]; then
  echo "[run-tests] no summary line (crash, timeout or tests not started)"; [ "$rc" -eq 0 ] && rc=2
elif [ "${summary#* passed, }" != "0 failed" ] && [ "$rc" -eq 0 ]; then
  rc=1
fi
echo "[run-tests] ${summary:-no result}; exit code $rc"
exit "$rc"
