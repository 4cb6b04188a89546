#!/bin/bash
# Builds the stand-in native library libtelec_fbx.so (see telec_fbx.c) into $2 with gcc and the
# JNI headers of the JDK at $1.
set -e
mkdir -p "$2"
gcc -shared -fPIC -O2 -Wall -I"$1/include" -I"$1/include/linux" \
    -o "$2/libtelec_fbx.so" "$(dirname "$0")/telec_fbx.c" -lpthread
