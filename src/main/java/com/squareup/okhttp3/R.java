package com.squareup.okhttp3;

public final class R {
  private R() {
  }
}
