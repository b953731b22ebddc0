/*
 * Immutable record of one match; every value is set once in the constructor and only read
 * afterwards.
 */
package com.elvalin.tribun.models;

/**
 * One match: the teams, the score (-1 before it is played), its date and league.
 */
public class Score {

    private String home;
    private String away;
    /**
     * Goes with scoreAway: both are -1 until the match is played, so either one tells whether a
     * result exists.
     */
    private int scoreHome;
    private int scoreAway;
    /**
     * Kept as text; nothing here parses it.
     */
    private String date;
    private String league;

    public Score(String home, String away, int scoreHome, int scoreAway, String date, String league) {
        this.home = home;
        this.away = away;
        this.scoreHome = scoreHome;
        this.scoreAway = scoreAway;
        this.date = date;
        this.league = league;
    }

    public String getHome() {
        return home;
    }

    public String getAway() {
        return away;
    }

    public int getScoreHome() {
        return scoreHome;
    }

    public int getScoreAway() {
        return scoreAway;
    }

    public String getDate() {
        return date;
    }

    public String getLeague() {
        return league;
    }
}
