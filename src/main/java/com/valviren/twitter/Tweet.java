package com.valviren.twitter;

/**
 * One tweet in a TwitterHelper list.
 */
public class Tweet {
}
