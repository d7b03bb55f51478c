package com.pelvelix.entity;

public final class BuildConfig {
}
