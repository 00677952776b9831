package com.cyririo.kasa.ghollak.Activities;
