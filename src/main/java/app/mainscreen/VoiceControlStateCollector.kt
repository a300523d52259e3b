package app.mainscreen
