package com.pelrerel.amiondroid.presentation.navtype

import app.core.zn1

val errorTypeEnumNavType = zn1()
