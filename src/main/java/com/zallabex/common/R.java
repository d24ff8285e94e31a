package com.zallabex.common;

public final class R {
}
