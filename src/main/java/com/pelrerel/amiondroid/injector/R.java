package com.pelrerel.amiondroid.injector;

public final class R {
  private R() {}
}
