package com.wellebex.user.v1.fragment;
