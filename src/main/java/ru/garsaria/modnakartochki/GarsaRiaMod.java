/*
 * Holds the mod id used in resource paths and one logger that the mod's classes share.
 */
package ru.garsaria.modnakartochki;

import com.mojang.logging.LogUtils;

import org.slf4j.Logger;

/* Хранит общий идентификатор и логгер мода. */
public final class GarsaRiaMod {
    public static final String MOD_ID = "modnakartochki";
    public static final Logger LOGGER = LogUtils.getLogger();

    private GarsaRiaMod() {
    }
}
