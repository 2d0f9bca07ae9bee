package com.zalrezo.simplegamebox;
