package com.pelrerel.amiondroid.domain;

public final class R {
  private R() {}
}
