package com.pelrerel.amiondroid;

public final class R {
  private R() {}
}
